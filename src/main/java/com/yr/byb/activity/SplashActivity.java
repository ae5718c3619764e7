/*
 * Splash screen that, when a network connection exists, sends two POST requests at start: one for
 * the index content and one for the subject list. Replies arrive in requestSuccess and are told
 * apart by the action label passed with each request. The index reply is stored in
 * Contants.indexResponse and carries version data, which UpdateManager uses to decide whether to
 * offer an update before the screen moves on to Main1Activity or finishes. The subject reply
 * replaces the stored SubjectModel rows. With no connection it only shows a toast and stays on
 * this screen.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.IntentUtil;
import com.yr.byb.core.util.UpdateManager;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.SubjectModel;
import com.yr.byb.model.subject.Subject;
import com.yr.byb.response.information.HotInformationRespone;
import com.yr.byb.response.subject.SubjectRespone;
import com.yr.byb.response.version.VersionUpdateResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class SplashActivity extends BaseActivity implements HttpDoneListener {
	/**
	 * Delay in milliseconds before goHome runs.
	 */
	private final int detatime = 500;
	private Handler handler;
	private HotInformationRespone respone;
	private UpdateManager mUpdateManager;
	private VersionUpdateResponse mUpdateData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		if (!IntentUtil.isConnect(getApplicationContext())) {
			ViewHelper.showToast(getApplicationContext(), R.string.nonetwork);
		} else {
			getIndexContent();
			getSubjectList();
		}

	}

	private void closeActivity() {

		// wait(detatime) is called on the thread object under its own lock, so it acts as a timed
		// pause of 500 ms. After the pause, goHome runs on this background thread rather than the
		// main thread.
		Thread closeThread = new Thread() {

			public void run() {
				try {
					synchronized (this) {
						wait(detatime);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				goHome();
			}
		};
		closeThread.start();

	}

	public void getIndexContent() {
		try {
			QueryModel queryModel = new QueryModel();

			// The action label passed here must equal the string compared in requestSuccess to
			// route the reply. Any exception thrown while building or posting the request is
			// dropped.
			HttpUtils.post(this, "http://rest.service.example/rest/1.0/common/index", queryModel,
					HotInformationRespone.class, "热门推荐", this);
		} catch (Exception e) {
		}

	}

	public void getSubjectList() {
		try {
			QueryModel queryModel = new QueryModel();

			HttpUtils.post(this, "http://rest.service.example/rest/1.0/common/listSubject", queryModel, SubjectRespone.class, "分类列表", this);
		} catch (Exception e) {

		}
	}

	@Override
	public void requestStart() {

	}

	@Override
	public void requestFailed(int failedCode, String failedMessage, String action) {
		// Either request failing shows the same toast and nothing navigates onward, so the user
		// stays on the splash screen.
		ViewHelper.showToast(SplashActivity.this, "系统繁忙请稍后再试");

	}

	@Override
	public void requestSuccess(Object data, String action) {
		if ("热门推荐".equals(action)) {
			respone = (HotInformationRespone) data;
			Contants.indexResponse = respone;
			mUpdateData = respone.getVresponse();
			mUpdateManager = new UpdateManager(this, mUpdateData);

			// When an update applies, checkUpdate takes over and moving on waits for the listener
			// below; otherwise the close delay starts at once.
			if (mUpdateManager.isUpdate()) {
				mUpdateManager.checkUpdate();
			} else {
				closeActivity();
			}

			// onMyDismiss continues to the home screen after the delay. onMyOver finishes the
			// splash screen, first setting result code 10 when over is 1.
			mUpdateManager.setOnMyDismissListener(new UpdateManager.OnMyDismissListener() {
				@Override
				public void onMyDismiss() {
					closeActivity();
				}

				@Override
				public void onMyOver(int over) {
					if (over == 1) {
						setResult(10);
					}
					finish();
				}
			});
		}

		if ("分类列表".equals(action)) {
			SubjectRespone categoryRespone = (SubjectRespone) data;

			List<Subject> listSubject = categoryRespone.getListSubject();

			// A missing or empty list leaves the stored subjects untouched. Otherwise all old rows
			// are deleted before the new ones are saved, so the table holds only the latest reply.
			if (listSubject != null && listSubject.size() > 0) {
				DataSupport.deleteAll(SubjectModel.class);
				for (Subject subject : listSubject) {
					SubjectModel subjectModel = new SubjectModel();
					subjectModel.setParentId(subject.getParentId());
					subjectModel.setSort(subject.getSort());
					subjectModel.setStatus(subject.getStatus());
					subjectModel.setSubjectId(subject.getSubjectId());
					subjectModel.setSubjectName(subject.getSubjectName());
					subjectModel.save();
				}

			}
		}

	}

	public void goHome() {
		Intent intent = new Intent(SplashActivity.this, Main1Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// The same index reply that was stored in Contants.indexResponse is also handed over as a
		// serializable extra.
		bundle.putSerializable("indexResponse", respone);
		intent.putExtras(bundle);
		SplashActivity.this.startActivity(intent);

		// Finishing removes the splash screen from the back stack, so pressing back does not
		// return to it.
		SplashActivity.this.finish();
	}


}
