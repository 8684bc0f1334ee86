package ru.renvovan.combinationsinthebudapestgambitlite.models;

/**
 * An entry describing another app: name, icon resource, publication time and link. All fields are
 * fixed at construction.
 */
public class OtherApp {
    private final String mId;
    private final String mName;
    /**
     * An Android resource id, only valid inside this app's build.
     */
    private final int mIconResource;
    /**
     * Boxed, so it may be null. Unboxing it for a comparison would then throw.
     */
    private final Long mPublicationTime;
    private final String mLink;

    /** Конструктор OtherApp
     @param id идентификатор создаваемого объекта класса OtherApp;
     @param name наименование приложения, которое является объектом класса OtherApp;
     @param iconResource ресурс изображения, используемого в качестве логотипа приложения, которое является объектом класса OtherApp;
     @param publicationTime время публикации приложения, которое является объектом класса OtherApp;
     @param link ссылка на приложение;
     */
    public OtherApp(String id, String name, int iconResource, Long publicationTime, String link) {
        mId = id;
        mName = name;
        mIconResource = iconResource;
        mPublicationTime = publicationTime;
        mLink = link;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getIconResource() {
        return mIconResource;
    }

    public Long getPublicationTime() {
        return mPublicationTime;
    }

    public String getLink() {
        return mLink;
    }
}
