// Stand-in for Fabric Loader's start (Knot and its Mixin bootstrap) as a java agent: the mods' mixins are applied as classes load.
package net.fabricmc.loader.impl;

import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** premain runs before the main class loads, so no mixin target loads unmixed. */
public final class HostAgent implements ClassFileTransformer {
	private static final Pattern SKIPPED = Pattern.compile("(javax?|jdk|sun|com/sun|org/spongepowered|org/objectweb|net/fabricmc/loader/impl)/");
	static volatile boolean booted;
	private final IMixinTransformer transformer;

	private HostAgent(IMixinTransformer transformer) { this.transformer = transformer; }

	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
		// Named here too so Mixin never tries the launchers' services it ships (their classes are missing).
		System.setProperty("mixin.service", HostMixinService.class.getName());
		MixinBootstrap.init();
		IMixinTransformer transformer = HostMixinService.transformer;
		if (transformer == null) throw new IllegalStateException("Mixin did not offer its transformer");
		// The host runs an integrated server: "client" mixins apply too.
		for (Phase phase : List.of(Phase.PREINIT, Phase.INIT, Phase.DEFAULT)) MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
		for (String config : FabricLoaderImpl.mixinConfigs()) Mixins.addConfiguration(config);
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, Phase.INIT);
		gotoPhase.invoke(null, Phase.DEFAULT);
		instrumentation.addTransformer(new HostAgent(transformer), false);
		booted = true;
	}

	@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || redefined != null || name == null || SKIPPED.matcher(name).lookingAt()) return null;
		String className = name.replace('/', '.');
		try {
			byte[] out = transformer.transformClassBytes(className, className, bytes);
			return out == bytes ? null : out;
		} catch (Throwable failure) {
			// Bad bytes make the class fail to load instead of loading unmixed.
			System.err.println("[stand-in Fabric Loader] Mixin could not transform " + className + ":");
			failure.printStackTrace();
			return new byte[] {0};
		}
	}
}
