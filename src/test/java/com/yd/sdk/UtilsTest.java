/*
 * These tests run Utils' class scan over the app's code path, whose entries ShadowDexFile takes
 * from the class path folders. They check which implementations of an interface are found under a
 * name filter, and which classes the filter alone keeps.
 */
package com.yd.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yd.sdk.analysis.AnalysisAbstractClass;
import com.yd.sdk.analysisFacebook.AnalysisFacebook;
import com.yd.sdk.analysisadjust.AnalysisAdjustImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * ShadowDexFile ignores the path, so any value serves.
     */
    private final String dexPath = RuntimeEnvironment.getApplication().getPackageCodePath();

    @Test
    public void findsTheImplementationsOfAnInterfaceOnly() {
        List<Class> found = Utils.getAllClassByInterface(IUnityActivityLifecycleEvents.class, dexPath, "com.yd.sdk.analysis");
        // The abstract base class is expected among the implementations, but the interface itself
        // is not.
        assertEquals(Set.of(AnalysisAbstractClass.class, AnalysisFacebook.class, AnalysisAdjustImp.class), Set.copyOf(found));
        assertFalse(found.contains(IUnityActivityLifecycleEvents.class));
        // Given a class rather than an interface, the scan is expected to find nothing.
        assertTrue(Utils.getAllClassByInterface(AnalysisAbstractClass.class, dexPath, "com.yd").isEmpty());
        // The scan ends at RecordingListener.MissingLibrary, which fails to link, and keeps what it found before it.
        assertTrue(Set.of(RecordingListener.class, RecordingListener.Analysis.class)
                .containsAll(Utils.getAllClassByInterface(IUnityActivityLifecycleEvents.class, dexPath, "RecordingListener")));
    }

    @Test
    public void getClassNameKeepsTheNamesThatHoldTheFilter() {
        // Only the class whose name contains "analysisadjust" is expected.
        List<Class> found = Utils.getClassName(dexPath, "analysisadjust");
        assertEquals(List.of(AnalysisAdjustImp.class), found);
    }
}
