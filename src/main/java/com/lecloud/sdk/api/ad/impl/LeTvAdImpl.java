/*
 * Drives a video ad session through the imported ad library. init checks the app's assets for two
 * config files and sets up the ad service in the background, getAdData fetches the ad list, and
 * combineAds asks a server to merge the ads' media files. The combine response decides which ads
 * are kept; their list, click-throughs and total duration are stored and announced to the listener
 * as event 7003. During playback, adTime maps each reported position to an ad and switches the
 * AdStatusManager that receives start, complete, click and other playback reports. Failures are
 * announced through notifyError with codes 7000, 7001 or 7003.
 */
package com.lecloud.sdk.api.ad.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lecloud.sdk.api.ad.ILeTvAd;
import com.lecloud.sdk.api.ad.ILeTvAdContext;
import com.lecloud.sdk.api.ad.entity.AdCombineInfo;
import com.lecloud.sdk.api.ad.listener.AdListener;
import com.lecloud.sdk.api.ad.request.AdCombineRequest;
import com.lecloud.sdk.api.ad.request.AdDataRequest;
import com.lecloud.sdk.api.ad.utils.AdUtils;
import com.letv.adlib.managers.status.ad.AdStatusManager;
import com.letv.adlib.model.services.CommonAdDataService;
import com.letv.adlib.sdk.types.AdElementMime;
import com.letv.adlib.sdk.utils.IPlayerStatusDelegate;

import java.util.ArrayList;

public final class LeTvAdImpl extends BaseAd implements ILeTvAd {
    private final String
    tag = "";
    private ILeTvAdContext
    adContext;
    private AdStatusManager
    statusManager;
    /**
     * Taken from the "mark" entry of the getAdData bundle and passed to the combine request; it
     * keeps its previous value when that bundle is null.
     */
    private String
    mark;
    /**
     * Ads kept after combining, in play order. Null until the first combine response with flags,
     * and replaced rather than extended by each later one.
     */
    ArrayList<AdElementMime>mimes;
    /**
     * Parallel to mimes: entry i is the click-through read from kept ad i at combine time.
     */
    ArrayList<String> clickThroughs;
    /**
     * Sum of the durations of kept ads only, so it matches the ads that findAdIndex walks.
     */
    int totalDuration = 0;
    
    /**
     * -1 means no position has been mapped yet. findAdIndex never returns a negative value, so the
     * first adTime call with ads present always starts an ad.
     */
    private int currentIndex = -1;
    
    /**
     * Default version given to initAd; replaced by the "version_name" entry of init's bundle when
     * one is present.
     */
    String versionName = "4.1.1";
    
    public LeTvAdImpl(ILeTvAdContext adContext) {
        super(adContext);
        this.adContext = adContext;
    }

    /**
     * Reports the caller's event code with status 80001 and a fixed message. adListener must
     * already be set.
     */
    private void notifyError(int extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("status_code", 80001);
        bundle.putString("error_msg", "NO AD EXISTS");
        adListener.onAdEvent(extra, bundle);
    }

    /**
     * Walks cumulative durations and picks the first ad whose running total reaches pos; a
     * position past the last total gives mimes.size(). Example: durations 15 and 30 give totals 15
     * and 45, so pos 15 maps to 0, pos 20 to 1 and pos 50 to 2. Returns 0 when mimes is null or
     * empty.
     */
    private int findAdIndex(int pos) {
        int index = 0;
        if (mimes != null) {
            int duration = 0;
            for (int i = 0; i < mimes.size(); i++) {
                duration += mimes.get(i).duration;
                if (pos <= duration) {
                    index = i;
                    break;
                } else if (i == mimes.size() - 1) {
                    index = mimes.size();
                }
            }
        }
        return index;
    }
    
    public void combineAds(final ArrayList<AdElementMime> allMimes){
        AdCombineRequest combineRequest = new AdCombineRequest();
        combineRequest.setMark(mark);
        // Media URLs are joined with '|' and no trailing separator, so three ads give
        // "url0|url1|url2".
        final StringBuilder paths = new StringBuilder();
        final int size = allMimes.size();
        for (int i = 0; i < size; i++) {
            AdElementMime mime = allMimes.get(i);
            paths.append(mime.mediaFileUrl + "");
            paths.append("");
            if (i < allMimes.size() - 1) {
                paths.append("|");
            }
        }
        combineRequest.setMediaUrls(paths.toString());// 对资源进行合并;
        combineRequest.buildParams();
        combineRequest.setVideoUrl(adContext.getVideoUrl());
        combineRequest.setRequestMethod(1);
        combineRequest.setOnResultListener(new com.lecloud.sdk.http.request.HttpRequest.OnResultListener() {
            
            @Override
            public void OnRequestResult(
                    com.lecloud.sdk.http.request.HttpRequest request,
                    Object reuslt) {
                // A null result, an empty ahs string, or no positive flag all end in
                // notifyError(7003).
                if (reuslt != null) {
                    AdCombineInfo info = (AdCombineInfo) reuslt;
                    String combinedFlags = info.ahs;
                    if (!TextUtils.isEmpty(combinedFlags)) {
                        // Flag i is matched to allMimes entry i, and a value above 0 keeps that
                        // ad. Example: "1,0,2" keeps ads 0 and 2 and adds their two durations to
                        // totalDuration.
                        String[] avaliableIndexes = combinedFlags.split(",");
                        mimes = new ArrayList<AdElementMime>();
                        clickThroughs = new ArrayList<String>();
                        int length = avaliableIndexes.length;
                        int count = 0;
                        for (int i = 0; i < length; i++) {
                            if (avaliableIndexes[i] != null
                            && Integer.valueOf(
                                    avaliableIndexes[i]).intValue() > 0) {
                                mimes.add(allMimes.get(i));
                                clickThroughs.add(allMimes.get(i)
                                        .getClickThrough());
                            count++;
                            totalDuration += allMimes.get(i).duration;
                        } else {
                                String msg = "Ad Combine failed"
                                        + allMimes.get(i).getShortPath();
                            }
                        }
                        // The success event carries status 80000, the kept list, its total
                        // duration and the merged media URL taken from muri.
                        if (count > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("status_code", 80000);
                            bundle.putString("error_msg", "");
                            bundle.putInt("adDuration", totalDuration);
                            bundle.putSerializable("adElements", mimes);
                            bundle.putString("adUrl", info.muri);
                            adListener.onAdEvent(7003, bundle);
                        }else{
                            notifyError(7003);
                        }
                    } else {
                        notifyError(7003);
                    }
                } else {
                    notifyError(7003);
                }
            }
        });
        combineRequest.executeOnPoolExecutor();
    }
    
    @Override
    public void adTime(int position) {
        // Acts only when the position falls in a different ad than the one last mapped, so
        // repeated positions inside one ad report nothing.
        if(mimes != null && currentIndex != findAdIndex(position) ){
            currentIndex = findAdIndex(position);
            // If an ad was already tracked, its completion is reported before switching. For a new
            // index strictly between 0 and size-1, the manager is first rebuilt for the preceding
            // ad. Example: with 4 ads, moving to index 2 reports completion on ad 1. Otherwise the
            // manager already held receives the completion.
            if(statusManager != null){
                if(currentIndex > 0 &&  currentIndex < mimes.size() -1){
                    statusManager = new AdStatusManager(mimes.get(currentIndex - 1));
                }
                onAdPlayComplete();
            }
            // An index equal to size means the position is past every ad. Completion has already
            // been reported, no ad starts, and the old manager stays in statusManager.
            if(currentIndex < mimes.size()){
                statusManager = new AdStatusManager(mimes.get(currentIndex));
                onAdPlayStart();
            }
        }
    }

    @Override
    public void clickAd() {
        // Works only while adTime has set an index inside the kept list. When the ad's own
        // click-through is empty, it falls back to the one saved at combine time.
        if(mimes != null && currentIndex >= 0 && currentIndex < mimes.size()){
            String clickThrough = mimes.get(currentIndex).getClickThrough();
            if(TextUtils.isEmpty(clickThrough)){
                clickThrough = clickThroughs.get(currentIndex);
            }
            if(clickThrough != null && !clickThrough.isEmpty()){
                Context mContext = adContext.getContext();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(clickThrough));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                 if(statusManager != null){
                     statusManager.onAdClicked();
                 } 
            }
        }
    }

    @Override
    public void getAdData(Bundle bundle) {
        // Reset first so that durations from an earlier request are not added to the new total.
        totalDuration = 0;
        // Without a context no request is sent, and event 7001 is reported at once.
        if (adContext == null) {
            notifyError(7001);
            return;
        } else {
            if (bundle != null) {
                mark = bundle.getString("mark");
            }
            AdDataRequest dataRequest = new AdDataRequest();
            dataRequest.setAdContext(adContext);
            // The delegate gives fixed answers: time 0, no player rect, and no action on pause or
            // resume.
            dataRequest.setPlayerStatusDelegate(new IPlayerStatusDelegate() {
                @Override
                public final void WriteLog(String param, String param1,
                        String param2) {
                }

                @Override
                public final int getCurADPlayerCurTime() {
                    if (adListener != null) {
                        AdListener listener = adListener;
                    }
                    return 0;
                }

                @Override
                public final Rect getPlayerRect() {
                    return null;
                }

                @Override
                public final int getVideoCurrentTime() {
                    return 0;
                }

                @Override
                public void pauseVideo() {

                }

                @Override
                public void resumeVideo() {

                }
            });
            dataRequest.setOnResultListener(new com.lecloud.sdk.http.request.HttpRequest.OnResultListener() {
                @Override
                public final void OnRequestResult(
                        com.lecloud.sdk.http.request.HttpRequest request,
                        Object result) {
                    
                    // A null or empty ad list gives event 7000; otherwise every fetched ad goes on
                    // to combineAds.
                    if (result != null) {
                        ArrayList<AdElementMime> mimes = (ArrayList<AdElementMime>)result;
                        if(mimes.size() > 0){
                            combineAds(mimes);
                        }else{
                            notifyError(7000);
                        }
                    } else {
                        notifyError(7000);
                    }
                }
            });
            dataRequest.executeOnPoolExecutor();
            return;
        }
    }

    @Override
    public void init(final Context context, final Bundle params) {
        boolean initFlag = false;
        try {
            // Lists only the top level of the app's assets. Setup continues only when both
            // arkapsconf.json and sdkconfig.xml are found there.
            String[] files = context.getAssets().list("");
            boolean hasSdkConfig = false;
            int index = 0;
            while (true) {
                if (index >= files.length) {
                    break;
                } else {
                    if (files[index].equals("arkapsconf.json")) {
                        // The scan for sdkconfig.xml restarts from index 0, so the order in which
                        // the two files are listed does not matter.
                        int i = 0;
                        while (true) {
                            if (i < files.length) {
                                if (files[i].equals(
                                        "sdkconfig.xml")) {
                                    hasSdkConfig = true;
                                    break;
                                } else {
                                    i++;
                                }
                            } else {
                                break;
                            }
                        }
                        if (hasSdkConfig) {
                            initFlag = true;
                            break;
                        }
                    }
                    index++;
                }
            }
            if (initFlag) {
                // Set before the background setup runs, and cleared again only if that setup
                // throws.
                initialized = true;
                new AsyncTask() {
                    private String initAdService() {
                        try {
                            // params here is init's bundle, because the doInBackground argument is
                            // visible only inside that method. A null bundle throws here, and the
                            // catch then clears initialized.
                            versionName = params.getString("version_name", versionName);
                            CommonAdDataService.initAd(
                                    context, false, true, 2,
                                    AdUtils.getUA(context),
                                    "3", "32", "322", versionName, "");
                        } catch (Exception e) {
                            initialized = false;
                        }
                        return null;
                    }

                    @Override
                    protected Object doInBackground(Object... params) {
                        return initAdService();
                    }
                }.execute(new String[0]);
                return;
            }
            // Missing files end in this exception, which the catch below rethrows unchanged to the
            // caller.
            throw new Exception(
                    "there're no assets files arkapsconf.json and sdkconfig.xml");
        } catch (Throwable throwable) {
            // rethrow always throws, so the outer throw is never reached. It lets checked
            // exceptions, including the asset listing's IOException, leave init without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * This and the following lifecycle calls forward to the manager of the ad that adTime selected
     * last, and do nothing while no manager exists.
     */
    @Override
    public void onAdLoadError() {
        if (statusManager != null) {
            statusManager.onAdLoadError();
        }
    }

    @Override
    public void onAdPaused() {
        if (statusManager != null) {
                statusManager.onAdPaused();
        }
    }

    @Override
    public void onAdPlayComplete() {
        if (statusManager != null) {
            statusManager.onAdPlayComplete();
        }
    }

    @Override
    public void onAdPlayStart() {
        if (statusManager != null) {
            statusManager.onAdPlayStart();
        }
    }

    @Override
    public void onAdResumed() {
        if (statusManager != null) {
            statusManager.onAdResumed();
        }

    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the cast is not checked at run
        // time and the original throwable is thrown as is.
        throw (T) thrown;
    }
}
