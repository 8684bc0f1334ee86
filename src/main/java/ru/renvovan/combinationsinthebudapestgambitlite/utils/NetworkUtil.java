package ru.renvovan.combinationsinthebudapestgambitlite.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NetworkUtil {

    // METHOD TO OPEN THE LINK IN WHATEVER THE DEVICE HAS FOR VIEWING IT
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
    }
}
