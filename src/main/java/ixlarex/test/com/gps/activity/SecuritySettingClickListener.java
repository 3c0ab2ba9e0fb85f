/*
 * Plain OnClickListener that maps four view ids to warning-grade codes: navi_route_distance to
 * "1", navi_route_cost to "2", common_mode_relative to "3" and Standard_model_relative to "4". For
 * each one it calls sendWarningGrade with the code and then shows the progress dialog.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;

class SecuritySettingClickListener
    implements android.view.View.OnClickListener {
    final SecuritySettingActivity activity;

    SecuritySettingClickListener(SecuritySettingActivity securitysettingactivity)
    {
        super();
        activity = securitysettingactivity;
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        // Any other id returns at once, with no request and no dialog.
        default:
            return;

        case R.id.navi_route_distance: 
            activity.sendWarningGrade("1");
            activity.showProgressDialog();
            return;

        case R.id.navi_route_cost: 
            activity.sendWarningGrade("2");
            activity.showProgressDialog();
            return;

        case R.id.common_mode_relative: 
            activity.sendWarningGrade("3");
            activity.showProgressDialog();
            return;

        case R.id.Standard_model_relative: 
            // This case breaks out of the switch to the shared tail below, which sends "4".
            break;
        }
        activity.sendWarningGrade("4");
        activity.showProgressDialog();
    }
}
