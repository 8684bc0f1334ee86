/*
 * Holds one opening variation: an id fixed at construction, plus a number, name, icon resource,
 * notation and lock flag set through setters afterwards. The compareByNumber comparator orders
 * variations by their number, so sorting a list with it puts them in ascending order of that
 * number.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.models;

import java.util.Comparator;

public class Variation {
    private final String mVariationId;
    /**
     * Defaults to zero until setVariationNumber is called, so an unnumbered variation sorts before
     * any positive number.
     */
    private int mVariationNumber; // Порядковый номер дебюта среди прочих дебютов
    private String mVariationName; // Название дебюта
    private int mVariationIcon; // Ресурс иконки дебюта
    private String mVariationNotation;
    private boolean mLocked; // Заблокирован ли дебют для пользователя

    public static final Comparator<Variation> compareByNumber = new Comparator<Variation>() {
        @Override
        public int compare(Variation v1, Variation v2) {
            // Returns the difference of the two numbers: for 2 and 5 it gives -3, so number 2
            // comes first, and equal numbers give 0.
            return v1.getVariationNumber() - v2.getVariationNumber();
        }
    };

    /** Конструктор Variation
     @param variationId id варианта дебюта Variation;
     */
    public Variation(String variationId) {
        // Only the id is set here; the other fields keep Java defaults (null, 0, false) until
        // their setters run.
        mVariationId = variationId;
    }

    public String getVariationId() {
        return mVariationId;
    }

    public int getVariationNumber() {
        return mVariationNumber;
    }

    public String getVariationName() {
        return mVariationName;
    }

    public int getVariationIcon() {
        return mVariationIcon;
    }

    public String getVariationNotation() {
        return mVariationNotation;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setVariationNumber(int variationNumber) {
        mVariationNumber = variationNumber;
    }

    public void setVariationName(String variationName) {
        mVariationName = variationName;
    }

    public void setVariationIcon(int variationIcon) {
        mVariationIcon = variationIcon;
    }

    public void setVariationNotation(String variationNotation) {
        mVariationNotation = variationNotation;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }
}
