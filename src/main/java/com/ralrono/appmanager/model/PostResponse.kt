package com.ralrono.appmanager.model

/** A file under assets/json: {"data": [posts]}. */
class PostResponse(val data: List<PostModel>? = null)
