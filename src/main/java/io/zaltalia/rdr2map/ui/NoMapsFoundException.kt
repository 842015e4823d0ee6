package io.zaltalia.rdr2map.ui

/** The backend's game data holds no enabled map. */
object NoMapsFoundException : Exception("No maps found")
