// Stand-in for Fabric Loader's start (Knot and its Mixin bootstrap) as a java agent: the mods' mixins are applied as classes load.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Given to the JVM with {@code -javaagent:<agent jar>}; the agent jar holds only this class, the rest is found
 * on the class path. Everything here runs before the main class (or the test runner) loads, so no class a
 * mixin targets can have been loaded unmixed.
 */
public final class HostAgent implements ClassFileTransformer {
    private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/", "net/fabricmc/loader/impl/");

    private static volatile boolean booted;

    private final IMixinTransformer transformer;

    private HostAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        // Also listed in META-INF/services; named here so Mixin never tries the launchers' services it ships
        // (their classes are missing, which breaks the lookup when the Mixin jar comes first on the class path).
        System.setProperty("mixin.service", HostMixinService.class.getName());
        MixinBootstrap.init();
        IMixinTransformer transformer = HostMixinService.transformer;
        if (transformer == null) {
            throw new IllegalStateException("Mixin did not offer its transformer to " + HostMixinService.class.getName()
                    + " (is it listed in META-INF/services/org.spongepowered.asm.service.IMixinService?)");
        }
        // The host runs an integrated server, so a config's "client" mixins apply as well as its common ones.
        for (Phase phase : List.of(Phase.PREINIT, Phase.INIT, Phase.DEFAULT)) {
            MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
        }
        for (String config : FabricLoaderImpl.mixinConfigs()) Mixins.addConfiguration(config);

        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);

        instrumentation.addTransformer(new HostAgent(transformer), false);
        booted = true;
    }

    /** Whether {@link #premain} ran to its end in this JVM. */
    public static boolean booted() {
        return booted;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || redefined != null || name == null) return null;
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;

        String className = name.replace('/', '.');
        try {
            byte[] out = transformer.transformClassBytes(className, className, bytes);
            return out == bytes ? null : out;
        } catch (Throwable failure) {
            // The JVM ignores a transformer's exceptions and would load the class unmixed; instead its
            // loading fails (ClassFormatError), and the reason is printed here.
            System.err.println("[stand-in Fabric Loader] Mixin could not transform " + className + ":");
            failure.printStackTrace();
            return new byte[] {0};
        }
    }
}
