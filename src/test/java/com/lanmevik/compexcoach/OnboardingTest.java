package com.lanmevik.compexcoach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevik.compexcoach.screens.country.CountrySelectionActivity;
import com.lanmevik.compexcoach.screens.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void freshInstallOpensCountrySelectionWithTheCatalogueCountries() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CountrySelectionActivity.class.getName(), next.getComponent().getClassName());

        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = countries.findViewById(ViewIds.countriesListView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());
        TextView first = (TextView) list.getLayoutManager().findViewByPosition(0);
        assertEquals("United States", first.getText().toString());
    }
}
