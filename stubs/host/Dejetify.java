/*
 * A build step of the stand-in Android build tools: the Jetifier tool's reverse mode (de-jetifying),
 * which rewrites an AAR built on androidx onto the support library that this app is built on, by the
 * Jetifier library's own mapping. Run by android-resources.sh as a single-file program:
 * Dejetify <from.aar> <to.aar>.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Dejetify {

    public static void main(String[] args) {
        // reversed mode, not rewriting the support library itself, a missing type left as it is
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), true, false, true, false, false, null)
                .transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
