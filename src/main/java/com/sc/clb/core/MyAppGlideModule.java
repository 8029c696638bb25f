package com.sc.clb.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * ============================================================
 * 描述：自定义一个类，使其继承AppGlideModule类，
 * 这就是一个带注解标示的Glide的Module。
 * 当你每次修改此类后必须从build->Rebuild Project,
 * 这样Glide才能自动创建一个GlideApp的类来给你使用。
 * <p>
 * 这个类叫做MyAppGlideModule(你能随意的命名)，它必须有注解@GlideModule
 * 也必须继承AppGlideModule。
 * ============================================================
 **/
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
