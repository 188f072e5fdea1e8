package com.lanmevik.compexcoach.screens.start;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.screens.base.BaseActivity;
import com.lanmevik.compexcoach.screens.country.CountrySelectionActivity;
import com.lanmevik.compexcoach.screens.devices.DevicesActivity;
import com.lanmevik.compexcoach.screens.main.MainActivity;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;

@Metadata(
      d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\b\u001a\u00020\tH\u0014J\b\u0010\n\u001a\u00020\tH\u0014R\u0014\u0010\u0004\u001a\u00020\u0005X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u000b",
      d2 = {"Lcom/lanmevik/compexcoach/screens/start/StartActivity;", "Lcom/lanmevik/compexcoach/screens/base/BaseActivity;", "Lcom/lanmevik/compexcoach/screens/start/StartViewModel;", "()V", "layoutResource", "", "getLayoutResource", "()I", "bindValues", "", "load", "app_fullRelease"},
      mv = {1, 1, 16}
)
public final class StartActivity extends BaseActivity<StartViewModel> {
   private final int layoutResource;

   public StartActivity() {
      super(StartViewModel.class);
      this.layoutResource = R.layout.activity_start;
   }

   @Override
   protected void bindValues() {
      super.bindValues();
      this.getViewModel().getNavigateToCountrySelection().observe(this, new Observer<Unit>() {
         @Override
         public final void onChanged(Unit it) {
            StartActivity.this.startActivity(new Intent(StartActivity.this, CountrySelectionActivity.class));
            StartActivity.this.finish();
         }
      });
      this.getViewModel().getNavigateToDevices().observe(this, new Observer<Unit>() {
         @Override
         public final void onChanged(Unit it) {
            StartActivity.this.startActivity(new Intent(StartActivity.this, DevicesActivity.class));
            StartActivity.this.finish();
         }
      });
      this.getViewModel().getNavigateToMain().observe(this, new Observer<Unit>() {
         @Override
         public final void onChanged(Unit it) {
            StartActivity.this.startActivity(new Intent(StartActivity.this, MainActivity.class));
            StartActivity.this.finish();
         }
      });
   }

   @Override
   public int getLayoutResource() {
      return this.layoutResource;
   }

   @Override
   protected void load() {
      super.load();
      this.getViewModel().decideNextScreen();
   }
}
