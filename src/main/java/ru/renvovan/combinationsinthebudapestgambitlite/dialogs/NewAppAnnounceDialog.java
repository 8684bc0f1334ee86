/*
 * Shows an announcement dialog built from a layout resource with two tappable text views. One
 * passes a store link to NetworkUtil.openLink and then closes the dialog; the other only closes
 * it. The only state is the constructor's context, which open() uses both to inflate the layout
 * and to build the dialog.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.utils.NetworkUtil;

public class NewAppAnnounceDialog {
    /**
     * Used for inflation, the dialog builder and the link handler, so it must be able to show a
     * window, such as an activity.
     */
    private final Context mContext;

    /** Конструктор диалогового окна NewAppAnnounceDialog
     @param context объект класса контекста;
     */
    public NewAppAnnounceDialog(Context context) {
        mContext = context;
    }

    /**
     * Each call inflates a fresh view and shows a new dialog without keeping a reference, so
     * calling it twice stacks two dialogs.
     */
    public void open()  {
        View newAppAnnounceDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_app_announce,
                null);

        AlertDialog.Builder newAppAnnounceDialogBuilder = new AlertDialog.Builder(mContext);
        newAppAnnounceDialogBuilder.setView(newAppAnnounceDialog);
        newAppAnnounceDialogBuilder.setCancelable(true);

        // Kept final so both click lambdas can dismiss this same instance.
        final AlertDialog newAppAnnounceDialogFinal = newAppAnnounceDialogBuilder.create();
        newAppAnnounceDialogFinal.show();

        // Looked up on the inflated view, which holds these children because it was set as the
        // dialog content.
        final TextView openAppPageTextView = newAppAnnounceDialog.findViewById(R.id.newAppDialogOpenAppPageTextView);
        final TextView closeTextView = newAppAnnounceDialog.findViewById(R.id.newAppDialogCloseTextView);

        openAppPageTextView.setOnClickListener((View view) -> {
            NetworkUtil.openLink(mContext, "https://play.google.com/store/apps/details?id=ru.chessstudio.scottishgambitlite");
            // Dismissing after the link is handed off means one tap both opens the page and closes
            // the announcement.
            newAppAnnounceDialogFinal.dismiss();
        });

        closeTextView.setOnClickListener((View view) -> {
            newAppAnnounceDialogFinal.dismiss();
        });
    }
}
