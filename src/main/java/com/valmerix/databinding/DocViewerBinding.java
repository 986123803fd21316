/*
 * Binds the document viewer screen: a RelativeLayout root holding a PDFView, two web views,
 * floating buttons, cards, icons and a nested limit layout. bind checks a fixed chain of child IDs
 * under an already inflated view and wraps the llimit child in its own MultiLayoutDialogBinding.
 * It then passes the found views to the constructor. The constructor resolves two more IDs itself
 * through requireView. A binding can therefore fail either in bind or during construction, in both
 * cases with a NullPointerException naming the absent resource.
 */
package com.valmerix.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.contentLearn.CustomWebViewNew;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DocViewerBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final FloatingActionButton downloadButton;
    /**
     * Filled from the cvInfinityBanner2 child, which is looked up as a RelativeLayout.
     */
    public final RelativeLayout infinityBanner;
    public final ImageView closeTtsIcon;
    public final TextView pageNumberText;
    public final CardView pageNoCard;
    public final ImageView playTtsIcon;
    public final CustomWebViewNew docWebView;
    public final CardView ttsCard;
    /**
     * A nested binding built from the llimit child, so the limit views are reached through this
     * object's own fields.
     */
    public final MultiLayoutDialogBinding limitLayout;
    public final PDFView pdfView;
    public final WebView pdfWebView;
    public final ImageView scrollIcon;
    public final FloatingActionButton shareButton;
    /**
     * Filled from the cvPlayTts child, looked up as a RelativeLayout.
     */
    public final RelativeLayout playTtsLayout;
    /**
     * Filled from the text1 child.
     */
    public final TextView toastTitleText;
    /**
     * appBarLayout and pageNumberView are not constructor arguments; the constructor finds them
     * under the root itself.
     */
    public final AppBarLayout appBarLayout;
    public final View pageNumberView;

    /**
     * Arguments arrive with the root first and then in bind's lookup order. They are stored in
     * that order, and the two extra lookups run last.
     */
    public DocViewerBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, CardView cardView,
            RelativeLayout relativeLayout3, CardView cardView2, FloatingActionButton floatingActionButton,
            FloatingActionButton floatingActionButton2, ImageView imageView, ImageView imageView2, ImageView imageView3,
            MultiLayoutDialogBinding multiLayoutDialogBinding, PDFView pDFView, TextView textView, TextView textView2,
            CustomWebViewNew customWebViewNew, WebView webView) {
        this.rootView = relativeLayout;
        this.infinityBanner = relativeLayout2;
        this.pageNoCard = cardView;
        this.playTtsLayout = relativeLayout3;
        this.ttsCard = cardView2;
        this.downloadButton = floatingActionButton;
        this.shareButton = floatingActionButton2;
        this.closeTtsIcon = imageView;
        this.playTtsIcon = imageView2;
        this.scrollIcon = imageView3;
        this.limitLayout = multiLayoutDialogBinding;
        this.pdfView = pDFView;
        this.toastTitleText = textView;
        this.pageNumberText = textView2;
        this.docWebView = customWebViewNew;
        this.pdfWebView = webView;
        // These calls rely on rootView already being assigned above, because getRoot reads it. If
        // they ran earlier, getRoot would return null.
        this.appBarLayout = requireView(getRoot(), R.id.appBarLayout);
        // Throws from the constructor if pageNumberView is absent, even after every check in bind
        // has passed.
        this.pageNumberView = requireView(getRoot(), R.id.pageNumberView);
    }

    /**
     * Lookups run in a fixed order and stop at the first null. i always holds the ID of the
     * current lookup, so the final throw names the view that stopped the chain.
     */
    public static DocViewerBinding bind(View view) {

        int i = R.id.cvInfinityBanner2;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.cvPageNo;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = R.id.cvPlayTts;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (relativeLayout2 != null) {
                    i = R.id.cvTTs;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView2 != null) {
                        i = R.id.fabDownload;
                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
                        if (floatingActionButton != null) {
                            i = R.id.fabShare;
                            FloatingActionButton floatingActionButton2 = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
                            if (floatingActionButton2 != null) {
                                i = R.id.ivCloseTTS;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.ivPlayTTS;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = R.id.ivScroll;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = R.id.llad;
                                            // llad, llpdfToast and text2 are only checked for
                                            // presence; none of them is kept in the binding.
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = R.id.llimit;
                                                View findView = ViewBindings.findChildViewById(view, i);
                                                if (findView != null) {
                                                    // Wraps the llimit child in its own binding, so
                                                    // limitLayout exposes its subtree's views.
                                                    MultiLayoutDialogBinding bind = MultiLayoutDialogBinding.bind(findView);
                                                    i = R.id.llpdfToast;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                        i = R.id.pdfView;
                                                        PDFView pDFView = (PDFView) ViewBindings.findChildViewById(view, i);
                                                        if (pDFView != null) {
                                                            // The root is taken to be a RelativeLayout once
                                                            // pdfView is found. A root of another class throws
                                                            // ClassCastException here.
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) view;
                                                            i = R.id.text1;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView != null) {
                                                                i = R.id.text2;
                                                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                    i = R.id.tvPageNumber;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView2 != null) {
                                                                        i = R.id.wvDoc;
                                                                        CustomWebViewNew customWebViewNew = (CustomWebViewNew) ViewBindings.findChildViewById(view, i);
                                                                        if (customWebViewNew != null) {
                                                                            i = R.id.wvPdfViewer;
                                                                            WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                                                                            if (webView != null) {
                                                                                // Argument order: the root first, then the stored
                                                                                // views in lookup order, with the nested limit
                                                                                // binding between the icons and pdfView.
                                                                                return new DocViewerBinding(relativeLayout3, relativeLayout, cardView, relativeLayout2, cardView2, floatingActionButton, floatingActionButton2, imageView, imageView2, imageView3, bind, pDFView, textView, textView2, customWebViewNew, webView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if wvPdfViewer is the only absent child, every earlier check passes and i
        // ends as R.id.wvPdfViewer. The message then ends with that name in package:id/wvPdfViewer
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding

    public final View getRoot() {
        // Returns the field directly. The constructor calls this before its last two assignments,
        // so rootView must be set first.
        return this.rootView;
    }

    /**
     * Generic lookup used only by the constructor. The result class is inferred from the
     * assignment target, so a view of the wrong class throws ClassCastException at the caller's
     * assignment rather than here.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException instead if the ID has no resource
            // name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
