/*
 * Tracks open screens and services in one lazily created instance, using five ArrayLists: activity
 * names, a main activity list, two separate "deal" activity groups and services. Callers register
 * entries as screens or services start and remove them as they close. Each remove method for
 * activities also finishes the activity. The close methods finish a whole group at once.
 * exitApplication finishes and stops everything it tracks, then kills the process.
 */
package com.dalrevex.cash.manger;

import android.app.Activity;
import android.app.Service;

import com.dalrevex.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    /**
     * Main list; only closeList and exitApplication finish its members.
     */
    private List<Activity> ActivityList = new ArrayList<>();
    /**
     * Names are kept apart from the activity objects; duplicates are allowed, and removal drops
     * only the first match.
     */
    private List<String> activityNameList = new ArrayList<>();
    /**
     * This group is finished as a unit by closeDealList; the same activity may also sit in the
     * other lists.
     */
    private List<Activity> dealActivityList = new ArrayList<>();
    private List<Activity> dealParentActivityList = new ArrayList<>();
    private List<Service> serviceList = new ArrayList<>();
    private static ActivityManager instance = null;

    private ActivityManager() {
    }

    /**
     * The instance is created on first use and is never reset, so it lives until the process ends.
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    //返回确定位置的指定名称Activity
    public String getActivityListChildAt(int index) {
        // Any index outside 0..size-1 returns null instead of throwing; e.g. with two names, both
        // index 2 and index -1 give null.
        if (activityNameList != null && activityNameList.size() > index && index > -1) {
            return activityNameList.get(index);
        } else {
            return null;
        }
    }

    //返回最后一个Activity名称
    public String getActivityListEnd() {
        // Gives the most recently added name, or null when the list is empty.
        if (activityNameList != null && activityNameList.size() > 0) {
            return activityNameList.get(activityNameList.size() - 1);
        } else {
            return null;
        }
    }


    //增加activity名称到list
    public void addActivityToList(String activityName) {
        // Names that StringUtil.isEmpty rejects are not stored.
        if (!StringUtil.isEmpty(activityName))
            activityNameList.add(activityName);
    }

    //增加activity到list
    public void addActivityToList(Activity activity) {
        // Null is skipped, but the same activity can be added twice.
        if (activity != null)
            ActivityList.add(activity);
    }


    //增加处理activity到list
    public void addDealActivityToList(Activity activity) {
        if (activity != null)
            dealActivityList.add(activity);
    }

    //增加处理parent activity到list
    public void addDealParentActivityToList(Activity activity) {
        if (activity != null)
            dealParentActivityList.add(activity);
    }

    //增加service到list
    public void addServiceToList(Service service) {
        if (service != null)
            serviceList.add(service);
    }

    //删除service
    public void removeServiceFromList(Service service) {
        try {
            if (serviceList != null && serviceList.size() > 0) {
                // Removes only the first matching entry; the service itself is not stopped here.
                serviceList.remove(service);
            }
        } catch (Exception e) {
        }
    }

    //删除list中的activity名称
    public void removeActivityFromNameList(String activityName) {
        try {
            if (activityNameList != null && activityNameList.size() > 0) {
                if (!StringUtil.isEmpty(activityName)) {
                    activityNameList.remove(activityName);
                }
            }
        } catch (Exception e) {
        }
    }


    //删除list中的activity
    public void removeActivityFromList(Activity activity) {
        try {
            if (ActivityList != null && ActivityList.size() > 0) {
                // The activity is finished even when it is not in the list, but only if the list
                // is non-empty; with an empty list nothing happens at all.
                if (activity != null && !activity.isFinishing()) activity.finish();
                ActivityList.remove(activity);
            }
        } catch (Exception e) {
        }
    }


    //删除父list中的activity
    public void removeDealParentActivity(Activity activity) {
        try {
            if (dealParentActivityList != null && dealParentActivityList.size() > 0) {
                if (activity != null && !activity.isFinishing()) activity.finish();
                if (dealParentActivityList.contains(activity)) {
                    dealParentActivityList.remove(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    //关闭父list中的activity
    public void closeDealParentList() {
        try {
            if (dealParentActivityList != null && dealParentActivityList.size() > 0) {
                for (Activity activity : dealParentActivityList) {
                    // Activities already finishing are skipped, so finish is not called on them
                    // twice.
                    if (activity != null && !activity.isFinishing()) activity.finish();
                }
                dealParentActivityList.clear();
            }
        } catch (Exception unused) {
            // If a finish call throws, the list is still emptied so no stale references remain.
            if (dealParentActivityList != null && dealParentActivityList.size() > 0)
                dealParentActivityList.clear();
        }
    }


    //删除list中的activity
    public void removeDealActivity(Activity activity) {
        try {
            if (dealActivityList != null && dealActivityList.size() > 0) {
                if (activity != null && !activity.isFinishing()) activity.finish();
                if (dealActivityList.contains(activity)) {
                    dealActivityList.remove(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    //关闭list中的activity
    public void closeDealList() {
        try {
            if (dealActivityList != null && dealActivityList.size() > 0) {
                for (Activity activity : dealActivityList) {
                    if (activity != null && !activity.isFinishing()) activity.finish();
                }
                dealActivityList.clear();
            }
        } catch (Exception unused) {
            if (dealActivityList != null && dealActivityList.size() > 0) dealActivityList.clear();
        }
    }

    //判断activity名称是否存在
    public boolean containActivityFromList(String name) {
        boolean judge = false;
        try {
            if (activityNameList != null && activityNameList.size() > 0) {
                // Returns false for an empty list as well as for a name that is absent.
                judge = activityNameList.contains(name);
            }
        } catch (Exception e) {
        }
        return judge;
    }

    //关闭list
    public void closeList() {
        try {
            if (ActivityList != null && ActivityList.size() > 0) {
                for (Activity activity : ActivityList) {
                    if (activity != null && !activity.isFinishing()) activity.finish();
                }
                ActivityList.clear();
            }
            // The deal lists are only emptied here, not finished; a member that is also in
            // ActivityList was already finished by the loop above.
            if (dealActivityList != null && dealActivityList.size() > 0) dealActivityList.clear();
            if (dealParentActivityList != null && dealParentActivityList.size() > 0)
                dealParentActivityList.clear();
        } catch (Exception unused) {
        }
    }

    //退出程序
    public void exitApplication() {
        try {
            if (activityNameList != null && activityNameList.size() > 0) activityNameList.clear();

            if (ActivityList != null && ActivityList.size() > 0) {
                for (Activity activity : ActivityList) {
                    if (activity != null && !activity.isFinishing()) activity.finish();
                }
                ActivityList.clear();
            }

            // Each tracked service is told to stop itself before the process is killed.
            if (serviceList != null && serviceList.size() > 0) {
                for (Service service : serviceList) {
                    if (service != null) service.stopSelf();
                }
                serviceList.clear();
            }
            // ActivityList is already empty at this point, so this call only clears the two deal
            // lists without finishing their members.
            closeList();

            // killProcess ends the process, and System.exit is called right after as a second way
            // to end it.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            // Any exception during the cleanup still ends the process.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
