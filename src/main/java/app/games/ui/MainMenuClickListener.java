package app.games.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

/**
 * Mode 0 asks to confirm logout; any other mode opens the leaderboard page in a custom tab.
 */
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
                AlertDialog.Builder logout = new AlertDialog.Builder(activity);
                logout.setMessage("Are you sure you want to logout?");
                logout.setTitle("Logout");
                logout.setIcon(R.drawable.ic_info);

                LogoutDialogListener listener = new LogoutDialogListener(this,0);
                logout.setPositiveButton("Logout", listener);
                LogoutDialogListener listener2 = new LogoutDialogListener(this,1);
                logout.setNegativeButton("Cancel", listener2);
                AlertDialog alertDialog1 = logout.create();
                alertDialog1.show();
                return;
            default:

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                // Title visibility 1 shows the page title in the tab toolbar.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.setData(Uri.parse(ApiConfig.baseUrl + "/leaderboard"));
                activity.startActivity(intent);
                return;
        }
    }


}
