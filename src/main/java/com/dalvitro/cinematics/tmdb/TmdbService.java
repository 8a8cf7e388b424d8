package com.dalvitro.cinematics.tmdb;

import com.dalvitro.cinematics.tmdb.http.DELETE_BODY;
import com.dalvitro.cinematics.tmdb.models.AccessTokenRequest;
import com.dalvitro.cinematics.tmdb.models.AccessTokenResponse;
import com.dalvitro.cinematics.tmdb.models.Account;
import com.dalvitro.cinematics.tmdb.models.AccountState;
import com.dalvitro.cinematics.tmdb.models.Actor;
import com.dalvitro.cinematics.tmdb.models.ActorResults;
import com.dalvitro.cinematics.tmdb.models.AddItemsRequest;
import com.dalvitro.cinematics.tmdb.models.CreateListRequest;
import com.dalvitro.cinematics.tmdb.models.Credits;
import com.dalvitro.cinematics.tmdb.models.DeleteItemsRequest;
import com.dalvitro.cinematics.tmdb.models.EditListRequest;
import com.dalvitro.cinematics.tmdb.models.ExternalResults;
import com.dalvitro.cinematics.tmdb.models.FavoriteRequest;
import com.dalvitro.cinematics.tmdb.models.Images;
import com.dalvitro.cinematics.tmdb.models.ListItemResults;
import com.dalvitro.cinematics.tmdb.models.ListRequestResponse;
import com.dalvitro.cinematics.tmdb.models.ListResults;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieCollection;
import com.dalvitro.cinematics.tmdb.models.MovieGenres;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.tmdb.models.MovieTrailerResults;
import com.dalvitro.cinematics.tmdb.models.Rating;
import com.dalvitro.cinematics.tmdb.models.RatingResults;
import com.dalvitro.cinematics.tmdb.models.RequestTokenResponse;
import com.dalvitro.cinematics.tmdb.models.SessionResponse;
import com.dalvitro.cinematics.tmdb.models.Status;
import com.dalvitro.cinematics.tmdb.models.TmdbConfiguration;
import com.dalvitro.cinematics.tmdb.models.TokenRequest;
import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.tmdb.models.TvShowResults;
import com.dalvitro.cinematics.tmdb.models.TvShowSeason;
import com.dalvitro.cinematics.tmdb.models.TvShowVideos;
import com.dalvitro.cinematics.tmdb.models.WatchlistRequest;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * The Service for 'The Movie Database'.
 * <p/>
 * An interface that contains all the endpoints to access the tmdb api.
 */
public interface TmdbService {

    /**
     * Gets the configuration of the API.
     *
     * <p>The response and/or error is delivered asynchronously to the given
     * {@link retrofit.Callback}.</p>
     *
     * @param apiKey   The key used for authentication with API.
     * @param callback A callback for any response and/or error.
     */
    @GET("/3/configuration")
    void configuration(
            @Query("api_key") String apiKey,
            Callback<TmdbConfiguration> callback
    );

    /**
     * Returns an updated version of the movie's data.
     *
     * @param id The Id of the movie.
     * @return Movie information.
     */
    @GET("/3/movie/{id}")
    rx.Observable<Movie> movie(
            @Path("id") int id
    );

    /**
     * Returns an updated version of the movie's data.
     *
     * @param id       The Id of the movie.
     * @param append   Extra information to append to the response.
     * @param generics A list of Key-Value pairs representing optional queries.
     * @return Movie information.
     */
    @GET("/3/movie/{id}")
    rx.Observable<Movie> movie(
            @Path("id") int id,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Returns a movie collection.
     *
     * @param collectionId The Id of the collection.
     * @param generics     Other queries to further identify the search.
     * @return Collection's information.
     */
    @GET("/3/collection/{id}")
    rx.Observable<MovieCollection> movieCollection(
            @Path("id") int collectionId,
            @QueryMap Map<String, String> generics
    );

    /**
     * Returns the credits of the movie.
     *
     * @param movieId The Id of the movie.
     * @return The movie's credits.
     */
    @GET("/3/movie/{id}/credits")
    rx.Observable<Credits> movieCredits(
            @Path("id") int movieId
    );

    /**
     * Gets a list of trailers for that movie.
     *
     * @param movieId  The Id of the movie.
     * @param language The language used for the information.
     * @return A list of available movie trailers.
     */
    @GET("/3/movie/{id}/videos")
    rx.Observable<MovieTrailerResults> movieTrailers(
            @Path("id") int movieId,
            @Query("language") String language
    );

    /**
     * Gets a list of promotional images (Backdrops and Posters) for a single movie.
     *
     * @param movieId The Id of the movie
     * @return A list of images (Backdrops and Posters) for the movie.
     */
    @GET("/3/movie/{id}/images")
    rx.Observable<Images> movieImages(
            @Path("id") int movieId
    );

    /**
     * Gets a list of similar movies.
     *
     * @param movieId  The Id of the movie
     * @param page     The {@link Integer} page the user is currently in.
     * @param generics Other queries to further identify the search.
     * @return A list of similar movies.
     */
    @GET("/3/movie/{id}/similar")
    rx.Observable<MovieResults> movieSimilar(
            @Path("id") int movieId,
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets whether the movie has been rated, added to a watch list, or marked as a favorite.
     *
     * @param movieId   The Id of the movie
     * @param sessionId The Id of the session
     * @return The account states for the movie.
     */
    @GET("/3/movie/{movie_id}/account_states")
    @Headers("Cache-Control: no-cache")
    rx.Observable<AccountState> movieStates(
            @Path("movie_id") int movieId,
            @Query("session_id") String sessionId);

    /**
     * Gets a list of the movies the person has acted in.
     *
     * @param personId The Id of the Actor to search for.
     * @return A list of movies the actor has been in.
     */
    @GET("/3/discover/movie")
    rx.Observable<MovieResults> actorCredits(
            @Query("page") int page,
            @Query("with_cast") int personId,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of the movies the person has worked on as crew.
     *
     * @param personId The Id of the Crew member to search for.
     * @return A list of movies the crew member has worked on.
     */
    @GET("/3/discover/movie")
    rx.Observable<MovieResults> crewCredits(
            @Query("page") int page,
            @Query("with_crew") int personId,
            @QueryMap Map<String, String> generics
    );

    /**
     * Finds items by an external Id.
     *
     * @param dvdId           The external Id of the item.
     * @param external_source The source of the external Id.
     * @return The matching results.
     */
    @GET("/3/find/{id}")
    rx.Observable<ExternalResults> external(
            @Path("id") String dvdId,
            @Query("external_source") String external_source
    );

    /**
     * Gets a list of popular shows.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of popular shows.
     */
    @GET("/3/tv/popular")
    rx.Observable<TvShowResults> tvListPopular(
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of shows that are airing today.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of Tv shows airing today.
     */
    @GET("/3/tv/airing_today")
    rx.Observable<TvShowResults> tvListAiringToday(
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of shows that are currently on the air.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of Tv shows currently on the air.
     */
    @GET("/3/tv/on_the_air")
    rx.Observable<TvShowResults> tvListOnTheAir(
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of top rated shows.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of top rated Tv shows.
     */
    @GET("/3/tv/top_rated")
    rx.Observable<TvShowResults> tvListTopRated(
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets the information about a TV show.
     *
     * @param tvId     The Id of the tv show.
     * @param append   Extra information to append to the response.
     * @param generics Other queries to further identify the search.
     * @return TvShow information.
     */
    @GET("/3/tv/{id}")
    rx.Observable<TvShow> tvshow(
            @Path("id") int tvId,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Searches for Tv shows matching the query.
     *
     * @param query     A {@link String} query to run with the API.
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of matching Tv shows.
     */
    @GET("/3/search/tv")
    rx.Observable<TvShowResults> searchTv(
            @Query("query") String query,
            @Query("page") int page,
            @Query("searchType") String searchType,

            @QueryMap Map<String, String> generics
    );

    /**
     * Gets the information about a season and its episodes.
     *
     * @param tvId      The Id of the tv show to info about.
     * @param seasonNumber  The 'Number' representation of the season.
     * @param generics      Other queries to further elaborate on the data.
     * @return A glob of season and episode information.
     */
    @GET("/3/tv/{id}/season/{seasonNumber}")
    rx.Observable<TvShowSeason> tvSeasonEpisodes(
            @Path("id") int tvId,
            @Path("seasonNumber") int seasonNumber,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of images for the Tv Show.
     *
     * @param tvId The Id of the show
     * @return A list of images (Backdrops and Posters) for the show.
     */
    @GET("/3/tv/{id}/images")
    rx.Observable<Images> tvImages(
            @Path("id") int tvId
    );

    /**
     * Gets a list of videos.
     *
     * @param tvId     The Id of the show.
     * @param language A language specifier, so results are in the appropriate language.
     * @return A list of videos.
     */
    @GET("/3/tv/{id}/videos")
    rx.Observable<TvShowVideos> showVideos(
            @Path("id") int tvId,
            @Query("language") String language
    );

    /**
     * Gets the account states for this Tv show.
     *
     * @param tvId      The Id of the show
     * @param accountId The Id of the session
     * @return The account states for the show.
     */
    @GET("/3/tv/{tv_id}/account_states")
    @Headers("Cache-Control: no-cache")
    rx.Observable<AccountState> showStates(
            @Path("tv_id") int tvId,
            @Query("session_id") String accountId);

    /**
     * Gets a list of similar TV Shows
     *
     * @param tvId The Id of the show.
     * @return A list of similar Tv Shows.
     */
    @GET("/3/tv/{id}/similar")
    rx.Observable<TvShowResults> tvSimilar(
            @Path("id") int tvId,
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    // User Lists

    /**
     * Gets the information about a list.
     * <p>
     * This is a collection of all the movies that belong in a list.
     * </p>
     *
     * @param listId The Id of the List.
     * @return List's information.
     */
    @GET("/4/list/{list_id}")
    rx.Observable<MovieResults> getList(
            @Path("list_id") int listId,
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets the information about a TV show list.
     * <p>
     * This is a collection of all the TV shows that belong in a list.
     * </p>
     *
     * @param listId The Id of the List.
     * @return List's information.
     */
    @GET("/4/list/{list_id}")
    rx.Observable<TvShowResults> getShowList(
            @Path("list_id") int listId,
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );

    /**
     * Checks if an item is added on a list
     *
     * @param listId   The Id of the List.
     * @param movieId The Id of the item.
     * @return The item's status on the list.
     */
    @GET("/4/list/{list_id}/item_status")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<ListRequestResponse> listItemStatus(
            @Path("list_id") int listId,
            @Header("Authorization") String authorization,
            @Query("media_id") int movieId,
            @Query("media_type") String mediaType
    );

    /**
     * Adds items to a list.
     *
     * @param listId The Id of the List.
     * @param authorizationKey The authorization header value.
     * @param item The items to add to the list.
     * @return The response of the request.
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/4/list/{list_id}/items")
    rx.Observable<ListRequestResponse> addToList(
            @Path("list_id") int listId,
            @Header("Authorization") String authorizationKey,
            @Body AddItemsRequest item
    );

    /**
     * Deletes items from a list.
     *
     * @param listId The Id of the List.
     * @param authorizationKey The authorization header value.
     * @param item The items to delete from the list.
     * @return The response of the request.
     */
    @DELETE_BODY("/4/list/{list_id}/items")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<ListRequestResponse> deleteFromList(
            @Path("list_id") int listId,
            @Header("Authorization") String authorizationKey,
            @Body DeleteItemsRequest item
    );

    /**
     * Creates a list for the user
     *
     * @param tmdbBody The details of the new list.
     * @param authorization    The authorization header value.
     * @return The response of the request.
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/4/list")
    rx.Observable<ListRequestResponse> createList(
            @Body CreateListRequest tmdbBody,
            @Header("Authorization") String authorization
    );

    /**
     * Edits an existing list.
     *
     * @param listId The Id of the user list.
     * @param authorization The authorization header value.
     * @param tmdbBody Edit list body. A new name and description are provided
     * @return The response of the request.
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @PUT("/4/list/{list_id}")
    rx.Observable<ListRequestResponse> editList(
            @Path("list_id") int listId,
            @Header("Authorization") String authorization,
            @Body EditListRequest tmdbBody
    );

    /**
     * Deletes a list
     *
     * @param listId The Id of the List.
     * @param authorization    The authorization header value.
     * @return status of the list deletion.
     */
    @DELETE("/4/list/{list_id}")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<ListRequestResponse> deleteList(
            @Path("list_id") int listId,
            @Header("Authorization") String authorization
    );

    /**
     * Gets a series of lists associated with an account.
     *
     * @param authorization    The authorization header value.
     */
    @GET("/4/account/{account_id}/lists")
    rx.Observable<ListResults> accountLists(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list.
     *
     * @param authorization    The authorization header value.
     */
    @GET("/4/list/{list_id}")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<ListItemResults> accountList(
            @Query("page") int page,
            @Path("list_id") int listId,
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> generics
    );

    /**
     * Searches for movies matching the query.
     *
     * @param query     A {@link String} query to run with the API.
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of matching movies.
     */
    @GET("/3/search/movie")
    rx.Observable<MovieResults> searchMovies(
            @Query("query") String query,
            @Query("page") int page,
            @Query("searchType") String searchType,

            @QueryMap Map<String, String> generics
    );

    /**
     * Searches for people matching the query.
     *
     * @param query     A {@link String} query to run with the API.
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of matching actors.
     */
    @GET("/3/search/person")
    rx.Observable<ActorResults> searchActors(
            @Query("query") String query,
            @Query("page") int page,
            @Query("searchType") String searchType,

            @QueryMap Map<String, String> generics
    );

    /**
     * Searches across all media types for the query.
     *
     * @param query     A {@link String} query to run with the API.
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of matching movies, actors, and the like.
     */
    @GET("/3/search/multi")
    rx.Observable<ListItemResults> search(
            @Query("query") String query,
            @Query("page") int page,
            @QueryMap Map<String, String> generics
    );


    /**
     * Gets a list of movies now playing.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of movies now playing.
     */
    @GET("/3/movie/now_playing")
    rx.Observable<MovieResults> listNowPlaying(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of popular movies.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of Popular movies.
     */
    @GET("/3/movie/popular")
    rx.Observable<MovieResults> listPopular(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of top rated movies.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of Top rated movies.
     */
    @GET("/3/movie/top_rated")
    rx.Observable<MovieResults> listTopRated(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of upcoming movies.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of Upcoming movies.
     */
    @GET("/3/movie/upcoming")
    rx.Observable<MovieResults> listUpcoming(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets the list of movie genres.
     *
     * @param generics  Other queries to further identify the search.
     * @return A list of movie genres
     */
    @GET("/3/genre/movie/list")
    rx.Observable<MovieGenres> movieGenres(
            @QueryMap Map<String, String> generics
    );

    /**
     * Discovers Tv shows matching the given queries.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of discovered Tv Shows.
     */
    @GET("/3/discover/tv")
    rx.Observable<TvShowResults> discoverShows(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Discovers movies matching the given queries.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of discovered movies.
     */
    @GET("/3/discover/movie")
    rx.Observable<MovieResults> discoverMovies(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets a list of popular people.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param generics  Other queries to further identify the search.
     * @return A list of popular people.
     */
    @GET("/3/person/popular")
    rx.Observable<ActorResults> listPopularPeople(
            @Query("page") int page,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets information about an actor. (From 'The Movie Database')
     *
     * @param actorId The Id of the Actor.
     * @return Information about the actor.
     */
    @GET("/3/person/{id}")
    rx.Observable<Actor> actor(
            @Path("id") int actorId
    );

    /**
     * Gets information about an actor. (From 'The Movie Database')
     *
     * @param actorId The Id of the Actor.
     * @param append  Info to attach.
     * @return Information about the actor.
     */
    @GET("/3/person/{id}")
    rx.Observable<Actor> actor(
            @Path("id") int actorId,
            @Query("append_to_response") String append,
            @QueryMap Map<String, String> generics
    );


    /**
     * Gets the movie ratings of an account.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param accountId  The account id of the user
     * @param appendKey The session Id.
     * @param generics  Other queries to further identify the search.
     * @return The account's movie ratings.
     */
    @GET("/3/account/{account_id}/rated/movies")
    rx.Observable<RatingResults> accountMovieRatings(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Query("session_id") String appendKey,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets the TV ratings of an account.
     *
     * @param page      The {@link Integer} page the user is currently in.
     * @param accountId  The account id of the user
     * @param appendKey The session Id.
     * @param generics  Other queries to further identify the search.
     * @return The account's TV ratings.
     */
    @GET("/3/account/{account_id}/rated/tv")
    rx.Observable<RatingResults> accountTvRatings(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Query("session_id") String appendKey,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets data for an account.
     *
     * @param sessionId  The session Id.
     * @return The account details.
     */
    @GET("/3/account")
    rx.Observable<Account> accountDetails(
            @Query("session_id") String sessionId
    );

    /**
     * Creates a new Session ID.
     *
     * @param tmdbRequestToken The Request Token made earlier, which will now allow creation of a session ID.
     * @return The new session.
     */
    @GET("/3/authentication/session/new")
    rx.Observable<SessionResponse> createSession(
            @Query("request_token") String tmdbRequestToken
    );



    /**
     * Creates a request token.
     *
     * @return The Early request Token.
     */
    @GET("/3/authentication/token/new")
    rx.Observable<RequestTokenResponse> requestToken();

    /**
     * Deletes the rating of a TV show for an account.
     *
     * @param tmdbSession     The session ID, allows fetching of information to the user's account.
     * @return The status of the request.
     */
    @DELETE("/3/tv/{tv_id}/rating")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<Status> deleteTVRating(
            @Path("tv_id") int tvId,
            @Query("session_id") String tmdbSession
    );

    /**
     * Deletes the rating of a movie for an account.
     *
     * @param tmdbSession     The session ID, allows fetching of information to the user's account.
     * @return The status of the request.
     */
    @DELETE("/3/movie/{movie_id}/rating")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<Status> deleteMovieRating(
            @Path("movie_id") int movieId,
            @Query("session_id") String tmdbSession
    );

    /**
     * Posts a watchlist for an account
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/3/account/{account_id}/watchlist")
    rx.Observable<Status> postWatchlist(
            @Path("account_id") String accountId,
            @Query("session_id") String tmdbSession,
            @Body WatchlistRequest userWatchlist
    );

    /**
     * Marks an item as a favorite for an account
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/3/account/{account_id}/favorite")
    rx.Observable<Status> postFavorite(
            @Path("account_id") String accountId,
            @Query("session_id") String tmdbSession,
            @Body FavoriteRequest favoriteRequest
    );

    /**
     * Rates a movie for an account
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/3/movie/{movie_id}/rating")
    rx.Observable<Status> postMovieRating(
            @Path("movie_id") int movieId,
            @Query("session_id") String tmdbSession,
            @Body Rating rating
    );

    /**
     * Rates a TV show for an account
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/3/tv/{tv_id}/rating")
    rx.Observable<Status> postTVRating(
            @Path("tv_id") int tvId,
            @Query("session_id") String tmdbSession,
            @Body Rating rating
    );

    /**
     * Requests an access token
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/4/auth/access_token")
    rx.Observable<AccessTokenResponse> requestAccessTokenV4(
            @Body AccessTokenRequest tmdbBody,
            @Header("Authorization") String authorization
    );

    /**
     * Creates a request token.
     *
     * @param tmdbBody The token request body.
     * @return The request token.
     */
    @Headers("Content-type: application/json;charset=utf-8")
    @POST("/4/auth/request_token")
    rx.Observable<RequestTokenResponse> requestTokenV4(
            @Body TokenRequest tmdbBody,
            @Header("Authorization") String authorization
    );
    /**
     * Gets movies on the watchlist
     */
    @GET("/4/account/{account_id}/movie/watchlist")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<MovieResults> movieWatchlist(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets recommended movies
     */
    @GET("/4/account/{account_id}/movie/recommendations")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<MovieResults> movieRecommendations(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets movies that the user rated
     */
    @GET("/4/account/{account_id}/movie/rated")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<MovieResults> movieRated(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets favorite movies for an account.
     */
    @GET("/4/account/{account_id}/movie/favorites")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<MovieResults> movieFavorites(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets favorite Tv Shows for an account.
     */
    @GET("/4/account/{account_id}/tv/favorites")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<TvShowResults> tvFavorites(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets TV Shows that the user rated
     */
    @GET("/4/account/{account_id}/tv/rated")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<TvShowResults> tvRated(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets TV shows that the user has on their watchlist
     */
    @GET("/4/account/{account_id}/tv/watchlist")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<TvShowResults> tvWatchlist(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );

    /**
     * Gets recommended Tv shows
     */
    @GET("/4/account/{account_id}/tv/recommendations")
    @Headers("Content-type: application/json;charset=utf-8")
    rx.Observable<TvShowResults> tvRecommendations(
            @Query("page") int page,
            @Path("account_id") String accountId,
            @Header("Authorization") String tmdbAccessToken,
            @QueryMap Map<String, String> generics
    );
}
