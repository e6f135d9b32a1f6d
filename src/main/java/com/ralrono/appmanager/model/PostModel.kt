package com.ralrono.appmanager.model

/** One bundled post; post_image is a path relative to the assets root. */
class PostModel(var post_image: String? = null)
