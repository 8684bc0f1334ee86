/*
 * Shows a dialog of three app rows with an optional header above them; each row passes its own
 * store link to NetworkUtil.openLink. The header text comes only from the two-argument
 * constructor, and when it is null the header view is removed from the layout. Each open() call
 * creates and shows a new dialog. Tapping a row leaves the dialog open until the user cancels it.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.utils.NetworkUtil;

/** Класс диалогового окна OtherMyAppsDialog */
public class OtherMyAppsDialog {
    /**
     * Null when the one-argument constructor is used, which is the case that hides the header.
     */
    private String mHeaderText;
    private final Context mContext;

    /** Конструктор диалогового окна OtherMyAppsDialog
     @param context объект класса контекста;
     */
    public OtherMyAppsDialog(Context context) {
        mContext = context;
    }

    /** Конструктор диалогового окна OtherMyAppsDialog
     @param context объект класса контекста;
     @param headerText заголовок диалогового окна OtherMyAppsDialog;
     */
    public OtherMyAppsDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    /**
     * The dialog is shown before the views are looked up; the lookups use the inflated view, which
     * already holds its children whether or not it is on screen.
     */
    public void open()  {
        View otherMyAppDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_other_my_apps,
                null);

        AlertDialog.Builder otherMyAppDialogBuilder = new AlertDialog.Builder(mContext);
        otherMyAppDialogBuilder.setView(otherMyAppDialog);
        otherMyAppDialogBuilder.setCancelable(true);

        final AlertDialog otherMyAppDialogFinal = otherMyAppDialogBuilder.create();
        otherMyAppDialogFinal.show();

        TextView headerTextView = otherMyAppDialog.findViewById(R.id.dialogOtherMyAppsHeaderTextView);
        // Checks only for null, so an empty header string gives a visible but blank header.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the header from the layout, so the first row sits at the top.
            headerTextView.setVisibility(View.GONE);
        }

        // Each looked-up id must exist in the inflated layout, otherwise findViewById returns null
        // and setting the listener throws.
        final LinearLayout myApp2LL = otherMyAppDialog.findViewById(R.id.LLdialogOtherMyApp2);
        myApp2LL.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext,
                    "https://play.google.com/store/apps/details?id=" +
                            "com.photoapps.roundedcornersphoto");
        });

        final LinearLayout myApp3LL = otherMyAppDialog.findViewById(R.id.LLdialogOtherMyApp3);
        myApp3LL.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext,
                    "https://play.google.com/store/apps/details?id=" +
                            "com.photoapps.landscapesrivers");
        });

        final LinearLayout myApp4LL = otherMyAppDialog.findViewById(R.id.LLdialogOtherMyApp4);
        myApp4LL.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext,
                    "https://play.google.com/store/apps/details?id=" +
                            "com.photoapps.highlightonthephoto");
        });
    }
}
