// Stand-in for the client's world: the other players it knows.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class WorldClient {

    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
}
