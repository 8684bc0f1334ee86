/*
 * Provides the fixed list of four opening variations and maps a variation id to its display title.
 * Each Variation is built from a string id, then given a position number, a localized notation
 * string and an icon resource. The same four ids are the cases in buildVariationName, and "e3ore4"
 * is also the variation id attached to the exercises in Pe3OrPe4VariationDatabaseMaster.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Variation;

public class VariationsMaster {
    Context mContext;

    public VariationsMaster(Context context) {
        mContext = context;
    }

    /**
     * Returns a new list in display order, numbered 1 to 4, with its strings resolved from
     * mContext on every call.
     */
    public List<Variation> loadVariationsList()
    {
        List<Variation> variations = new ArrayList<>();

        Variation variation;

        variation = new Variation("Nf3");
        variation.setVariationNumber(1);
        variation.setVariationNotation(mContext.getString(R.string.nf3_variation_notation));
        variation.setVariationIcon(R.mipmap.nf3_start_position);
        variations.add(variation);

        variation = new Variation("d5");
        variation.setVariationNumber(2);
        variation.setVariationNotation(mContext.getString(R.string.d5_variation_notation));
        variation.setVariationIcon(R.mipmap.d5_start_position);
        variations.add(variation);

        variation = new Variation("Bf4");
        variation.setVariationNumber(3);
        variation.setVariationNotation(mContext.getString(R.string.bf4_variation_notation));
        variation.setVariationIcon(R.mipmap.bf4_start_position);
        variations.add(variation);

        variation = new Variation("e3ore4");
        variation.setVariationNumber(4);
        variation.setVariationNotation(mContext.getString(R.string.e3_or_e4_variation_notation));
        variation.setVariationIcon(R.mipmap.e4_start_position);
        variations.add(variation);

        return variations;
    }

    /**
     * Needs no instance, because the caller passes the context used for string lookups. An id that
     * matches none of the four cases returns the empty initial value, and a null id throws
     * NullPointerException from the string switch.
     */
    public static String buildVariationName(Context context, String variationId)
    {
        String variationNameBound = "";

        switch (variationId) {
            case "Nf3":
                // Two of the titles are built by joining the shared "variation" string with a name
                // in double quotes, and the other two come from a single resource each.
                variationNameBound = context.getString(R.string.variation) + " \"" + context.getString(R.string.four_point_nf3) + "\"";
                break;
            case "d5":
                variationNameBound = context.getString(R.string.closed_center_variation);
                break;
            case "Bf4":
                variationNameBound = context.getString(R.string.variation) + " \"" + context.getString(R.string.four_point_bf4) + "\"";
                break;
            case "e3ore4":
                variationNameBound = context.getString(R.string.variations_3_e3_and_4_e4);
                break;
        }

        return variationNameBound;
    }
}
