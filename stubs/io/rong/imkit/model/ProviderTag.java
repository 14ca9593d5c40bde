// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.model.ProviderTag): how a message provider's rows look.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showReadState() default false;

    boolean showSummaryWithName() default true;

    boolean showPortrait() default true;

    boolean showProgress() default true;

    boolean showWarning() default true;

    boolean centerInHorizontal() default false;
}
