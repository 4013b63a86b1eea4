package app.core

/** What asked for favorites when there were none; told when the user turns the offer down. */
interface FavoritesRequester {
    fun onFavoritesDeclined()
}
