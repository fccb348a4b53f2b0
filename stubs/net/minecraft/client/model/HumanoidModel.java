// Stand-in for the host (Minecraft 1.20.1): a humanoid model; only its body part is used.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
	public final ModelPart f_102810_ = new ModelPart();
}
