/*
 * Finds the PDF view, back button and title text in the PDF screen's layout by id, then casts and
 * assigns each to the matching public field. unbind sets those three fields back to null, so the
 * activity keeps no view references.
 */
package com.yr.byb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.yr.byb.R;

public class ViewPDFActivity$$ViewBinder<T extends ViewPDFActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
  }

  @Override
  public void unbind(T target) {
    target.pdfView = null;
    target.backIV = null;
    target.titleTV = null;
  }
}
