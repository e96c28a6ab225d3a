/* Stand-in for the placeholderview library (com.mindorks:placeholderview), which no registry serves: written from the calls in ui.datavoice. */
package com.mindorks.placeholderview.annotations.expand;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SingleTop {

}
