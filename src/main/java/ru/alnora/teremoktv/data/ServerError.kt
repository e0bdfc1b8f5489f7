package ru.alnora.teremoktv.data

/**
 * This class holds errors, that can be returned by server on wrong call
 */
data class ServerError(
        val errorCode: String,
        val errorMessage: String
)
