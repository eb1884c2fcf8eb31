/*
 * Holds the name, type, int id and qid of a word favorite in public mutable fields. Each field
 * except qid also has a getter and setter; qid is filled only by the four-argument constructor or
 * by direct field access. Each shorter constructor leaves the fields it omits at Java defaults, so
 * readers may see null strings and an id of 0.
 */
package com.client.ytkorean.library_base.event;

public class AddWordFavoriteSuccesEvent {
    public String favoriteName;

    public AddWordFavoriteSuccesEvent() {
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public String getFavoriteType() {
        return favoriteType;
    }

    public String favoriteType;


    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int id;

    public AddWordFavoriteSuccesEvent(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public AddWordFavoriteSuccesEvent(String favoriteName, String favoriteType) {
        this.favoriteName = favoriteName;
        this.favoriteType = favoriteType;
    }

    public AddWordFavoriteSuccesEvent(String favoriteName, String favoriteType,int id) {
        this.favoriteName = favoriteName;
        this.favoriteType = favoriteType;
        this.id = id;
    }

    /**
     * The only constructor that fills qid; every other constructor leaves it null.
     */
    public AddWordFavoriteSuccesEvent(String favoriteName, String favoriteType,int id,String qid) {
        this.favoriteName = favoriteName;
        this.favoriteType = favoriteType;
        this.id = id;
        this.qid = qid;
    }

    public String qid;
}
