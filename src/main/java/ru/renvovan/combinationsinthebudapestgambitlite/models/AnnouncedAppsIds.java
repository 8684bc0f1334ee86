package ru.renvovan.combinationsinthebudapestgambitlite.models;

import java.util.List;

/**
 * Wraps the list it is given without copying it, so changes made through getIds() change this
 * object.
 */
public class AnnouncedAppsIds {
    private final List<String> mIds;

    /** Конструктор AnnouncedAppsIds
     @param ids перечень ID анонсированных приложений;
     */
    public AnnouncedAppsIds(List<String> ids) {
        mIds = ids;
    }

    public List<String> getIds() {
        return mIds;
    }
}
