/*
 * Gives the app's Glide image requests typed builders by extending RequestManager, so each request
 * it starts comes back as a GlideRequest rather than a plain RequestBuilder. The as method is
 * where builders are made, and the parent's load, asDrawable, asBitmap, asGif, asFile and download
 * methods build through it; the overrides here call the parent version and narrow the result by
 * cast. Default options pass through setRequestOptions, which wraps any options that are not
 * already GlideOptions, so the parent only ever receives GlideOptions from this class.
 */
package com.sc.clb.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
	
	public GlideRequests(
			@NonNull Glide glide,
			@NonNull Lifecycle lifecycle,
			@NonNull RequestManagerTreeNode treeNode,
			@NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}
	
	@NonNull
	@CheckResult
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// Creates a builder bound to this manager and its context. Because the parent's typed
		// request methods are built through as, their results are GlideRequest objects, which is
		// why the casts in the methods below hold.
		return new GlideRequest<>(glide, this, resourceClass, context);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<File> download(@Nullable Object model) {
		// Goes through downloadOnly, so the request is typed to File and the given model is then
		// set on it.
		return (GlideRequest<File>) super.download(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<File> downloadOnly() {
		return (GlideRequest<File>) super.downloadOnly();
	}
	
	@CheckResult
	@Override
	@Deprecated
	public GlideRequest<Drawable> load(@Nullable URL url) {
		// Overrides the deprecated parent overload only to narrow its return type to
		// GlideRequest<Drawable>.
		return (GlideRequest<Drawable>) super.load(url);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable byte[] model) {
		// Like the other load overloads, this one builds a Drawable request through asDrawable and
		// sets the model on it, so the cast to GlideRequest<Drawable> holds.
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable Object model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable File model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable Uri model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable Integer model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable String model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable Drawable model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<Drawable> load(@Nullable Bitmap model) {
		return (GlideRequest<Drawable>) super.load(model);
	}
	
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}
	
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}
	
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}
	
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}
	
	@NonNull
	@Override
	public GlideRequests setDefaultRequestOptions(
			@NonNull RequestOptions requestOptions) {
		// Replaces the manager's default options; the parent returns this manager, so the cast
		// back to GlideRequests holds and calls can be chained.
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}
	
	@NonNull
	@Override
	public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		// Merges the given options into the current defaults instead of replacing them.
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}
	
	@Override
	protected void setRequestOptions(@NonNull RequestOptions toSet) {
		// Both branches hand the parent a GlideOptions: options already of that type are passed as
		// they are, and any other options are copied onto a fresh GlideOptions through apply.
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}
}
