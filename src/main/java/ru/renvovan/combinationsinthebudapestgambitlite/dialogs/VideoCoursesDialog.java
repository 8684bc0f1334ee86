/*
 * Shows a dialog with an optional header and a single course row that passes a web page address to
 * NetworkUtil.openLink. The header text is set only through the two-argument constructor, and a
 * null header hides the header view. The dialog is cancelable, and tapping the row does not
 * dismiss it.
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

/** Класс диалогового окна VideoCoursesDialog */
public class VideoCoursesDialog {
    /**
     * Stays null with the one-argument constructor, which makes open() hide the header.
     */
    private String mHeaderText;
    private final Context mContext;

    /** Конструктор диалогового окна VideoCoursesDialog
     @param context объект класса контекста;
     */
    public VideoCoursesDialog(Context context) {
        mContext = context;
    }

    /** Конструктор диалогового окна VideoCoursesDialog
     @param context объект класса контекста;
     @param headerText заголовок диалогового окна VideoCoursesDialog;
     */
    public VideoCoursesDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    /**
     * Inflates the layout, shows a new cancelable dialog, then applies the header rule and
     * attaches the row listener.
     */
    public void open()  {
        View videoCoursesDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_courses,
                null);

        AlertDialog.Builder videoCoursesDialogBuilder = new AlertDialog.Builder(mContext);
        videoCoursesDialogBuilder.setView(videoCoursesDialog);
        videoCoursesDialogBuilder.setCancelable(true);

        final AlertDialog videoCoursesDialogFinal = videoCoursesDialogBuilder.create();
        videoCoursesDialogFinal.show();

        TextView headerTextView = videoCoursesDialog.findViewById(R.id.dialogVideoCoursesHeaderTextView);
        // Only null hides the header; an empty string leaves a visible, blank header.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setVisibility(View.GONE);
        }

        // The id must exist in the inflated layout, otherwise findViewById returns null and
        // setting the listener throws.
        final LinearLayout budapestGambitCourseLL = videoCoursesDialog.findViewById(R.id.LLdialogVideoCourse1);

        budapestGambitCourseLL.setOnClickListener((View view) -> {
            // The address path is percent-encoded and is passed on exactly as written.
            NetworkUtil.openLink(mContext,
                    "https://chessstudio.example/product/%d0%b1%d1%83%d0%b4%d0%b0%d0%bf%d0%b5%d1%88%d1%82%d1%81%d0%ba%d0%b8%d0%b9-%d0%b3%d0%b0%d0%bc%d0%b1%d0%b8%d1%82%d1%87%d0%b5%d1%80%d0%bd%d1%8b%d0%bc%d0%b8");
        });
    }
}
