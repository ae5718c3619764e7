/*
 * Shows a PDF kept in a download folder on external storage, downloading it first when the file is
 * absent. onCreate builds the local path from the intent's file name and rejects names that
 * resolve outside the folder. It then either opens the existing file or starts a download whose
 * finish callback opens it. A loading dialog stays up until viewPdf or a download error dismisses
 * it, and onDestroy stops any download still running for the same URL.
 */
package com.yr.byb.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.download.core.DLManager;
import com.yr.byb.core.download.interfaces.SimpleDListener;
import com.yr.byb.core.util.Logger;

import java.io.File;
import java.io.IOException;

public class ViewPDFActivity extends BaseActivity implements OnPageChangeListener {

    @Bind(R.id.pdfView)
    public PDFView pdfView;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.titleTV)
    public TextView  titleTV;
    public String fileUrl;
    String pdfFileName;
    public String fileName;
    /**
     * Page to open on load; onPageChanged keeps it in step with the page shown, so a later viewPdf
     * call reopens at that page.
     */
    Integer pageNumber = 1;
    public String path;
    public String filePath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);
        ButterKnife.bind(this);
        path = Environment.getExternalStorageDirectory()+"/BybDownLoad/";
        fileUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("fileName");
        filePath = path+fileName;
        File file = new File(filePath);
        // A file name such as "../other.pdf" resolves outside the folder, so the activity closes
        // before any dialog or download starts.
        if (!isInsideFolder(new File(path), file)) {
            finish();
            return;
        }
        showLoadingDialog();
        if(!file.exists()){
            downFile();
        }else{
            viewPdf(file);
        }
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText(fileName);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A separator is appended to
     * the folder path so that a sibling folder such as BybDownLoadX does not match. Any
     * IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private void downFile(){
        // Caps the shared download manager at two concurrent tasks, then queues this file into
        // path under fileName.
        DLManager.getInstance(this).setMaxTask(2);
        DLManager.getInstance(this).dlStart(fileUrl, path, fileName, null, new SimpleDListener() {
            @Override
            public void onStart(String fileName, String realUrl, int fileLength) {
                Logger.i("**** start download *******" + fileName);
            }

            @Override
            public void onFinish(File file) {
                viewPdf(file);
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    public void viewPdf(File file){
        dismissLoadingDialog();
        Uri furi = Uri.fromFile(file);
        pdfView.fromUri(furi).defaultPage(pageNumber).onPageChange(this)
                .swipeVertical(true).showMinimap(false).load();
    }

    @Override
    protected void onDestroy() {
        DLManager.getInstance(this).dlStop(fileUrl);
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // Sets the activity title, not titleTV; for example, a.pdf on page 3 of 10 gives "a.pdf 3
        // / 10".
        setTitle(String.format("%s %s / %s", fileName, page, pageCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
