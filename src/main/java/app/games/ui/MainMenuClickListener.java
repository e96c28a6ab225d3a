/*
 * Main menu click handler with two modes. Mode 0 asks for logout confirmation in an AlertDialog
 * whose buttons are backed by LogoutDialogListener instances. Any other mode opens the web
 * leaderboard at the API base URL in an external viewer, adding Custom Tabs extras that request
 * URL-bar hiding and a visible title.
 */
package app.games.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiGameMainActivity activity;

    public MainMenuClickListener(MultiGameMainActivity activity,int mode) {
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {

        switch (mode){
            case 0:
               // Creating AlertDialog Builder for logout
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want to logout?");
                builder.setTitle("Logout");
                builder.setIcon(R.drawable.ic_info);

                LogoutDialogListener logoutListener = new LogoutDialogListener(this,0);
                builder.setPositiveButton("Logout", logoutListener);
                // The Cancel listener uses mode 1, which does nothing, so pressing it only closes
                // the dialog.
                LogoutDialogListener cancelListener = new LogoutDialogListener(this,1);
                builder.setNegativeButton("Cancel", cancelListener);
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            default:

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.setData(Uri.parse(ApiConfig.baseUrl + "/leaderboard"));
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the URL.
                activity.startActivity(intent);
                return;
        }
    }


}
