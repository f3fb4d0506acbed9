/*
 * Supplies the three fixed rows of the settings list. Each row is inflated once in newView, with a
 * SettingsItemView holder stored as its tag. bindView reads that tag back to fill in the label and
 * icon for the same position. Labels come from SETTINGS and icons from iconValues, so the two
 * arrays are paired by index.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.misc.BindingAdapter;

public class SettingsAdapter extends BindingAdapter<String> {

    /**
     * Row order matters: SettingsLayout.onSettingItemClick maps position 0 to the profile screen,
     * 1 to the password screen and any other position to the location screen.
     */
    private static String[] SETTINGS = {"Profile", "Update Password", "Location Settings"};

    UserPreferences userPreferences;

    private final Drawable[] iconValues;

    public SettingsAdapter(Context context) {
        super(context);
        Resources resources = context.getResources();
        // Must keep the same length and order as SETTINGS, because bindView indexes it by list
        // position; a fourth label without a fourth icon would throw
        // ArrayIndexOutOfBoundsException.
        iconValues = new Drawable[]{
                resources.getDrawable(R.drawable.ic_person_grey600_18dp),
                resources.getDrawable(R.drawable.ic_share_grey600_18dp),
                resources.getDrawable(R.drawable.ic_pages_grey600_18dp)
        };
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public int getCount() {
        return SETTINGS.length;
    }

    @Override
    public String getItem(int position) {
        return SETTINGS[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the rows never change, so the ids stay stable.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View settingsItemView = inflater.inflate(R.layout.view_settings, container, false);
        SettingsItemView settingsItemViewHolder = new SettingsItemView(settingsItemView);
        settingsItemView.setTag(settingsItemViewHolder);
        return settingsItemView;
    }

    @Override
    public void bindView(String item, int position, View view) {
        SettingsItemView settingsItemViewHolder = (SettingsItemView) view.getTag();
        settingsItemViewHolder.settingsItemName.setText(item);
        settingsItemViewHolder.settingsImageView.setImageDrawable(iconValues[position]);
    }

    static class SettingsItemView {

        @InjectView(R.id.settings_item_name)
        TextView settingsItemName;

        @InjectView(R.id.settings_item_icon)
        ImageView settingsImageView;

        public SettingsItemView(View view) {
            ButterKnife.inject(this, view);
        }

    }


}
