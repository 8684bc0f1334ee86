/*
 * Shows a dialog listing three apps as tappable rows, each of which passes its own store link to
 * NetworkUtil.openLink. A header text given to the two-argument constructor is shown at the top.
 * With the one-argument constructor the header stays null and its view is hidden. Rows do not
 * dismiss the dialog, so it stays open until the user cancels it, which setCancelable(true)
 * allows.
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

/** Класс диалогового окна OtherChessAppsDialog */
public class OtherChessAppsDialog {
    /**
     * Null unless the two-argument constructor is used; open() reads it to choose between showing
     * and hiding the header.
     */
    private String mHeaderText;
    private final Context mContext;

    /** Конструктор диалогового окна OtherChessAppsDialog
     @param context объект класса контекста;
     */
    public OtherChessAppsDialog(Context context) {
        mContext = context;
    }

    /** Конструктор диалогового окна OtherChessAppsDialog
     @param context объект класса контекста;
     @param headerText заголовок диалогового окна OtherChessAppsDialog;
     */
    public OtherChessAppsDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    /**
     * Builds and shows a new dialog on every call, then wires the header and the row listeners on
     * the inflated view.
     */
    public void open()  {
        View otherChessAppDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_other_chess_apps,
                null);

        AlertDialog.Builder otherChessAppDialogBuilder = new AlertDialog.Builder(mContext);
        otherChessAppDialogBuilder.setView(otherChessAppDialog);
        // Lets the user cancel the dialog, for example with the back button; none of the row
        // listeners below dismiss it.
        otherChessAppDialogBuilder.setCancelable(true);

        final AlertDialog otherChessAppDialogFinal = otherChessAppDialogBuilder.create();
        otherChessAppDialogFinal.show();

        TextView headerTextView = otherChessAppDialog.findViewById(R.id.dialogOtherChessAppsHeaderTextView);
        // Only null hides the header; an empty string still makes the view visible, with no text
        // in it.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden header takes no space and the rows move
            // up.
            headerTextView.setVisibility(View.GONE);
        }

        // Each looked-up id must exist in the inflated layout, otherwise findViewById returns null
        // and setting the listener throws.
        final LinearLayout scottishGambitLiteLL = otherChessAppDialog.findViewById(R.id.LLdialogOtherChessApp1);

        // The address is split across two literals that the compiler joins into one string.
        scottishGambitLiteLL.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext,
                    "https://play.google.com/store/apps/details?id=" +
                            "ru.chessstudio.scottishgambitlite");
        });

        final LinearLayout kingsIndianDefenseLiteLL = otherChessAppDialog.findViewById(R.id.LLdialogOtherChessApp2);

        kingsIndianDefenseLiteLL.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext,
                    "https://play.google.com/store/apps/details?id=" +
                            "ru.chessacademy.kingsindiandefenselite");
        });

        final LinearLayout mobileAppsCatalogLL = otherChessAppDialog.findViewById(R.id.LLdialogOtherChessApp3);

        mobileAppsCatalogLL.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext,
                    "https://play.google.com/store/apps/details?id=" +
                            "ru.chessacademy.mobileappscatalog");
        });
    }
}
