/*
 * A Retrofit description of the backend calls: game data and tag filters, login, registration and
 * profile, and note create, edit and delete. Paths are relative to the base URL set in
 * ApiProvider, and each call returns a Single, or a Completable for delete.
 */
package network

import io.reactivex.Completable
import io.reactivex.Single
import io.zaltalia.rdr2map.model.GameData
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.model.TagFilters
import io.zaltalia.rdr2map.model.User
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiService {
    @GET("game-data")
    fun getGameData(): Single<GameData>

    @GET("tag-filters")
    fun getNazarCycles(): Single<TagFilters>

    @FormUrlEncoded
    @POST("login")
    fun login(@Field("email") email: String, @Field("password") password: String): Single<User>

    @FormUrlEncoded
    @POST("register")
    fun register(@Field("username") username: String, @Field("email") email: String,
                 @Field("password") password: String): Single<User>

    @GET("profile")
    fun getProfile(@Header("Authorization") token: String): Single<User>

    @FormUrlEncoded
    @POST("notes")
    fun addNote(@Field("title") title: String, @Field("description") description: String?,
                @Field("color") color: String?, @Field("latitude") latitude: Double,
                @Field("longitude") longitude: Double, @Field("username") username: String?): Single<Note>

    @FormUrlEncoded
    @PUT("notes/{id}")
    fun updateNote(@Path("id") id: String, @Field("title") title: String,
                   @Field("description") description: String?, @Field("color") color: String?): Single<Note>

    @DELETE("notes/{id}")
    fun removeNote(@Path("id") id: String): Completable
}
