package ru.renvovan.combinationsinthebudapestgambitlite.models;

/**
 * All three options default to false until they are set. There is no constructor with values.
 */
public class Settings {
    /** Отмечать ли вертикали и горизонтали доски? true => да; false => нет */
    private boolean mMarkVerticalsAndHorizontals;
    /** Включено ли звуковое сопровождение ходов? true => да; false => нет */
    private boolean mEnableSoundOfMoves;
    /** Выделять ли предыдущий ход основной игры? true => да; false => нет */
    private boolean mIndicatePreviousMoveOfGame;

    public boolean isMarkVerticalsAndHorizontals() {
        return mMarkVerticalsAndHorizontals;
    }

    public void setMarkVerticalsAndHorizontals(boolean markVerticalsAndHorizontals) {
        mMarkVerticalsAndHorizontals = markVerticalsAndHorizontals;
    }

    public boolean isEnableSoundOfMoves() {
        return mEnableSoundOfMoves;
    }

    public void setEnableSoundOfMoves(boolean enableSoundOfMoves) {
        mEnableSoundOfMoves = enableSoundOfMoves;
    }

    public boolean isIndicatePreviousMoveOfGame() {
        return mIndicatePreviousMoveOfGame;
    }

    public void setIndicatePreviousMoveOfGame(boolean indicatePreviousMoveOfGame) {
        mIndicatePreviousMoveOfGame = indicatePreviousMoveOfGame;
    }
}
