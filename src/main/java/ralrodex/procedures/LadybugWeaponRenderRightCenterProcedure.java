package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class LadybugWeaponRenderRightCenterProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Stores "rightcenter", the renderer's right-side place; this string is what gets written
        // and synced.
        String renderLocation = "rightcenter";
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.bug_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
