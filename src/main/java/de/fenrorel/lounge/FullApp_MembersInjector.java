/*
 * Static helpers that set three dependency fields on a FullApp instance by direct assignment, with
 * no checks and no return value. Each call overwrites whatever the field held before.
 */
package de.fenrorel.lounge;

import com.evernote.android.job.JobManager;

import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;

public final class FullApp_MembersInjector {
  public static void injectHiddenCampaignUtil(FullApp instance,
      HiddenCampaignUtil hiddenCampaignUtil) {
    instance.hiddenCampaignUtil = hiddenCampaignUtil;
  }

  public static void injectInstantAppDataMigrator(FullApp instance,
      InstantAppDataMigrator instantAppDataMigrator) {
    instance.instantAppDataMigrator = instantAppDataMigrator;
  }

  public static void injectJobManager(FullApp instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
