/*
 * Stand-in for ButterKnife 7.x's @Bind field annotation, which 8.8.1 lacks. Only lets the three files
 * that still carry it compile: their generated _ViewBinding classes do the binding.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
