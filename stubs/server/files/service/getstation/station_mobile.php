[
  {"id": "1", "stname": "Bahadurabad", "rivname": "Jamuna", "keyword": "bahadurabad", "divname": "Mymensingh", "distname": "Jamalpur", "upzname": "Dewanganj", "uniname": "Chikajani", "lat": "25.1500", "lon": "89.7000", "xpix": "310", "ypix": "182", "RHWL": "20.62", "DL": "19.50", "SL": "12.00"},
  {"id": "2", "stname": "Hardinge Bridge", "rivname": "Ganges", "keyword": "hardinge_bridge", "divname": "Khulna", "distname": "Kushtia", "upzname": "Bheramara", "uniname": "Juniadah", "lat": "24.0700", "lon": "89.0300", "xpix": "248", "ypix": "301", "RHWL": "15.19", "DL": "14.25", "SL": "5.00"},
  {"id": "3", "stname": "Bhairab Bazar", "rivname": "Meghna", "keyword": "bhairab_bazar", "divname": "Dhaka", "distname": "Kishoreganj", "upzname": "Bhairab", "uniname": "Bhairab Pourashava", "lat": "24.0500", "lon": "90.9800", "xpix": "402", "ypix": "305", "RHWL": "7.66", "DL": "6.25", "SL": "1.00"}
]
