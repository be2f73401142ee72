// Stand-in for Minecraft's GuiContainer: places the window, opens its container for the player,
// draws the slots' stacks as text and sends slot clicks.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen {

    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            ItemStack stack = slot.func_75211_c();
            if (stack != null) {
                // Stacks are written as count and name text; Minecraft draws item icons and
                // tooltips.
                field_146289_q.func_78261_a(stack.toString(), field_147003_i + slot.field_75223_e, field_147009_r + slot.field_75221_f, -1);
            }
        }
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    protected void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            int left = field_147003_i + slot.field_75223_e - 1;
            int top = field_147009_r + slot.field_75221_f - 1;
            if (x >= left && y >= top && x < left + 18 && y < top + 18) {
                // Every slot click goes on as mode 0; Minecraft also sends shift clicks, drags and
                // clicks outside the window.
                func_146984_a(slot, slot.field_75222_d, button, 0);
                return;
            }
        }
    }

    protected void func_146984_a(Slot slot, int slotId, int button, int mode) {
        field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, button, mode, field_146297_k.field_71439_g);
    }

    @Override
    public void func_146281_b() {
        field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
