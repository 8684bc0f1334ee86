package ru.renvovan.combinationsinthebudapestgambitlite.models;

import java.util.List;

/**
 * Wraps the given list without copying it, so changes made through getIds() change this object.
 */
public class ResolvedExercisesIds {
    private final List<Long> mIds;

    /** Конструктор ResolvedExercisesIds
     @param ids перечень ID решенных пользователем упражнений;
     */
    public ResolvedExercisesIds(List<Long> ids) {
        mIds = ids;
    }

    public List<Long> getIds() {
        return mIds;
    }
}
