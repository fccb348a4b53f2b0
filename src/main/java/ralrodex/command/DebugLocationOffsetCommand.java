/*
 * Registers a debuglocationoffset command that only sources with permission level 4 can run. Each
 * branch hands the parsed input to one procedure: enable takes a boolean, x, y, z, yaw, pitch,
 * roll and scale each take a double, and export takes nothing. Every branch returns 0 once its
 * procedure finishes.
 */
package ralrodex.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import ralrodex.procedures.DebugEnableProcedure;
import ralrodex.procedures.DebugInfoExportProcedure;
import ralrodex.procedures.DebugScaleProcedure;
import ralrodex.procedures.DebugUpdatePitchProcedure;
import ralrodex.procedures.DebugUpdateRollProcedure;
import ralrodex.procedures.DebugUpdateXProcedure;
import ralrodex.procedures.DebugUpdateYProcedure;
import ralrodex.procedures.DebugUpdateYawProcedure;
import ralrodex.procedures.DebugUpdateZProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DebugLocationOffsetCommand {
	/**
	 * Static and annotated, so the Forge event bus calls this whenever commands are registered,
	 * such as at server start or datapack reload.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("debuglocationoffset")
						.requires(s -> s.m_6761_(4))
						.then(Commands.m_82127_("enable")
								.then(Commands.m_82129_("tof", BoolArgumentType.bool()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									Entity entity = arguments.getSource().m_81373_();
									// Sources with no entity, such as the console, get a fake
									// player when the level is a server level; on other levels the
									// entity stays null.
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);

									// Only this branch passes an entity; the others pass the level
									// and context.
									DebugEnableProcedure.execute(arguments, entity);
									return 0;
								})))
						.then(Commands.m_82127_("x")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugUpdateXProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("y")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugUpdateYProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("z")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugUpdateZProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("yaw")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugUpdateYawProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("pitch")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugUpdatePitchProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("roll")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugUpdateRollProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("scale")
								.then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									DebugScaleProcedure.execute(world, arguments);
									return 0;
								})))
						.then(Commands.m_82127_("export").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();

							DebugInfoExportProcedure.execute(world);
							return 0;
						})));
	}
}
