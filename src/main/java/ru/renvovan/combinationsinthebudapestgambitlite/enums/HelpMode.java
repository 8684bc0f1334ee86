package ru.renvovan.combinationsinthebudapestgambitlite.enums;

/** Режим оказания пользователю помощи при решении упражнений */
public enum HelpMode {
    /**
     * Code may compare or switch on these constants, so renaming one is not a local change.
     */
    NONE,
    PENDING,
    BASIC,
    FULL
}
