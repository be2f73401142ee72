/*
 * Client screen for a two-player trade: it draws both offers, a confirmation button, two money
 * fields and a scrollbar, and sends state and money changes to the server. The trade container
 * normally backs the screen. While func_73863_a and func_146269_k run, field_147002_h is swapped
 * to containerProxy, which is the scrolling ContainerWrapper whenever the player's section has
 * more rows than the four-row view. Slot clicks are forwarded to the source container's window id.
 * Changing the own money, or failing the balance check, drops READY to NOT_READY, and the button
 * toggles the state only when the balance covers the offer.
 */
package com.prototype.trade.side.client.gui;

import com.prototype.trade.Trade;
import com.prototype.trade.common.TradeState;
import com.prototype.trade.common.inventory.ContainerTradeAbstract;
import com.prototype.trade.common.network.message.MessageTradeMoney;
import com.prototype.trade.common.network.message.MessageTradeState;
import com.prototype.trade.side.client.gui.util.RenderUtils;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;

import ru.zixel.economy.EconomyMod;

public class GuiTrade extends GuiContainer {

    // ---------------------------------- GUI's textures ----------------------------------

    /** Текстура окна контейнера сделки. */
    private static final ResourceLocation TEXTURE_CONTAINER_TRADE = new ResourceLocation("trade", "textures/gui/container_trade.png");

    /** Текстура отдельного предложения. */
    private static final ResourceLocation TEXTURE_CONTAINER_OFFER = new ResourceLocation("trade", "textures/gui/container_offer.png");
    // ---------------------------------- GUI's textures ----------------------------------

    /** Контейнер сделки. */
    private final ContainerTradeAbstract containerTrade;

    /**
     * Контейнер окна сделки с прокруткой содержимого.
     * Используется как активный когда в окне сделки появляется полоса прокрутки.
     */
    private final Container containerProxy;

    /**
     * Обёртка для окна сделки - реализует прокрутку содержимого.
     */
    private final ContainerWrapper containerWrapper;

    /** Кнопка подтверждения сделки. */
    private final GuiButtonTrade confirmation;

    /** Массив полей для отображения виртуальной валюты. */
    private final GuiTextField currency[];

    /** Ползунок. */
    private final GuiScrollbar scrollbar;

    /**
     * Raised only inside func_146269_k, so func_146984_a forwards slot clicks only for input
     * handled there and drops them otherwise.
     */
    private boolean shouldProcessMouseClick = false;

    public GuiTrade(ContainerTradeAbstract inventorySlotsIn) {
        super(inventorySlotsIn);
        containerTrade = inventorySlotsIn;
        containerWrapper = new ContainerWrapper(inventorySlotsIn);

        // The wrapper is used only when the pool rows exceed the four view rows. For example, a
        // pool of 4 keeps containerTrade, while a pool of 6 switches to the wrapper.
        containerProxy = containerWrapper.getView() >= containerWrapper.getPool() ? containerTrade : containerWrapper;

        // Window size 174 by 182; the background texture is stretched to exactly this size, and
        // the countdown is centred on this width.
        field_146999_f = 174;
        field_147000_g = 182;

        // The override of func_146118_a flips the state through opposite() and sends it to the
        // server only when validateCurrency passes; otherwise the click changes nothing.
        confirmation = new GuiButtonTrade(containerTrade, 0, 0, 0) {
            @Override
            public void func_146118_a(int mouseX, int mouseY) {
                if (validateCurrency()) {
                    containerTrade.setTradeState(containerTrade.getTradeState().opposite());
                    Trade.getChannel().sendToServer(new MessageTradeState(containerTrade.getTradeState()));
                }
            }
        };

        currency = new GuiTextField[2];
        for (int i = 0; i < currency.length; i++) {
            GuiTextField field;
            if (i == 0) {
                // The callback runs on every text change but acts only when the parsed value
                // differs from the container's money, so it stores, un-readies and sends only real
                // changes.
                field = new SolidValueField(containerTrade.getMoney(), (value) -> {
                    if (value != containerTrade.getMoney()) {
                        containerTrade.setMoney(value);
                        invalidateTradeState();
                        Trade.getChannel().sendToServer(new MessageTradeMoney(OptionalInt.of(value)));
                    }
                });
                field.func_146195_b(true);
                field.func_146205_d(false);
            } else {
                // The other player's field shows their amount in a grey colour and never receives
                // typed keys, because func_73869_a routes keys only to currency[0].
                field = new ValueField(containerTrade.otherContainer.getMoney());
                field.func_146195_b(false);
                field.func_146193_g(-3750202);
            }
            field.func_146203_f(9);
            field.func_146185_a(false);
            currency[i] = field;
        }

        scrollbar = new GuiScrollbar();
        // The scrollbar is hidden when every row fits the view.
        scrollbar.visible = containerWrapper.getView() < containerWrapper.getPool();
        scrollbar.view = containerWrapper;
        // The track covers the whole grid height, 4 rows × 18 = 72 units.
        scrollbar.height = containerWrapper.rectGrid.getHeight();
    }

    /**
     * Возвращает контейнер сделки.
     */
    public ContainerTradeAbstract getContainerTrade() {
        return containerTrade;
    }

    /**
     * For the own field, setting the text passes through SolidValueField, which cleans it and runs
     * the callback. Because the value then equals the container's money, nothing is sent back.
     */
    public void markUpdateMoneyValue(boolean self, boolean other) {
        if (self) {
            currency[0].func_146180_a(Integer.toString(containerTrade.getMoney()));
        }
        if (other) {
            currency[1].func_146180_a(Integer.toString(containerTrade.otherContainer.getMoney()));
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        for (int i = 0; i < currency.length; i++) {
            GuiTextField field = currency[i];
            // The x offsets 6 and 94 match the left and right offer panels drawn in func_146976_a,
            // plus 16. Both fields sit at top + 78.
            field.field_146209_f = field_147003_i + (i == 0 ? 6 : 94) + 16;
            field.field_146210_g = field_147009_r + 6 + 72;
        }
        // Centres the button inside the 74-wide left panel: with width 25, (74 - 25) / 2 = 24, so
        // x = left + 30.
        confirmation.field_146128_h = field_147003_i + 6 + (74 - confirmation.field_146120_f) / 2;
        confirmation.field_146129_i = field_147009_r + 92;
        field_146292_n.add(confirmation);
        // Puts the scrollbar just right of the grid at left + 7 + 162 = left + 169, and one unit
        // above it at top + 104.
        scrollbar.xPos = field_147003_i + containerWrapper.rectGrid.getX() + containerWrapper.rectGrid.getWidth() - 1 + 1;
        scrollbar.yPos = field_147009_r + containerWrapper.rectGrid.getY() - 1;
        // Key repeat stays on while the screen is open so held keys repeat in the money field;
        // func_146281_b turns it off again.
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Only READY is downgraded, and the server is told only then, so repeated calls while
     * NOT_READY send nothing.
     */
    private void invalidateTradeState() {
        if (containerTrade.getTradeState() == TradeState.READY) {
            containerTrade.setTradeState(TradeState.NOT_READY);
            Trade.getChannel().sendToServer(new MessageTradeState(containerTrade.getTradeState()));
        }
    }

    /**
     * A zero or negative offer always passes. A positive offer needs localMoneyBalance at least as
     * large; an offer of 50 with a balance of 40 fails.
     */
    private boolean validateCurrency() {
        int value = containerTrade.getMoney();
        return value > 0 ? EconomyMod.localMoneyBalance >= value : true;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Checked every frame: on failure the own field turns opaque red and a READY state is
        // withdrawn at once.
        boolean valid = validateCurrency();
        currency[0].func_146193_g(valid ? -1 : 0xffff0000);
        if (!valid) {
            invalidateTradeState();
        }

        // The swap lasts only for the super call, so every other method still sees containerTrade
        // in field_147002_h.
        field_147002_h = containerProxy;
        super.func_73863_a(mouseX, mouseY, partialTicks);
        field_147002_h = containerTrade;
    }

    /**
     * Выполняет прорисовку фона окна.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE_CONTAINER_TRADE);
        RenderUtils.drawTexturedRect(field_147003_i, field_147009_r, field_146999_f, field_147000_g, 0F, 0F, 1F, 1F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE_CONTAINER_OFFER);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Each panel is drawn from the left half of the offer texture. When that side is READY,
        // the right half is drawn first at the same place, underneath it.
        if (containerTrade.getTradeState() == TradeState.READY) {
            RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 6, field_147009_r + 6, 74, 85, 0.5F, 0F, 1F, 1F);
        }
        RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 6, field_147009_r + 6, 74, 85, 0F, 0F, 0.5F, 1F);
        if (containerTrade.otherContainer.getTradeState() == TradeState.READY) {
            RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 94, field_147009_r + 6, 74, 85, 0.5F, 0F, 1F, 1F);
        }
        RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 94, field_147009_r + 6, 74, 85, 0F, 0F, 0.5F, 1F);
        tessellator.func_78381_a();
        scrollbar.draw(field_146297_k, mouseX, mouseY, partialTicks);
        // Each name is centred 47 units left or right of half of field_146294_l, over its own
        // panel.
        String str = containerTrade.playerName;
        field_146289_q.func_78261_a(str, field_146294_l / 2 - 47 - field_146289_q.func_78256_a(str) / 2, field_147009_r + 8, -1);
        str = containerTrade.otherPlayerName;
        field_146289_q.func_78261_a(str, field_146294_l / 2 + 47 - field_146289_q.func_78256_a(str) / 2, field_147009_r + 8, -1);
        // The countdown appears only while swapTimeMillis is set. The remaining milliseconds are
        // rounded up to whole seconds, so 1200 ms shows 2, and a passed deadline shows 0 or a
        // negative number.
        Long swapTime = containerTrade.swapTimeMillis;
        if (swapTime != null) {
            str = Integer.toString((int)Math.ceil((swapTime - System.currentTimeMillis()) / 1000.0));
            field_146289_q.func_78261_a(str, field_147003_i + (field_146999_f - field_146289_q.func_78256_a(str)) / 2, field_147009_r + 78, -1);
        }
        for (GuiTextField field : currency) {
            field.func_146194_f();
        }
    }

    @Override
    public void func_146269_k() {
        // The flag and the container swap surround the super call and are reset right after it, in
        // reverse order.
        shouldProcessMouseClick = true;
        field_147002_h = containerProxy;
        super.func_146269_k();
        field_147002_h = containerTrade;
        shouldProcessMouseClick = false;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Escape or the inventory key closes the window; every key also goes to the
        // own money field.
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
            field_146297_k.field_71439_g.func_71053_j();
        }
        currency[0].func_146201_a(typedChar, keyCode);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // The raw pointer position is scaled to screen units, and y is flipped because Mouse
        // measures from the bottom. A negative wheel delta scrolls one row down; scrollTo clamps
        // the result.
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
            // The hit box is the grid shifted one unit up and left, with the grid's size; the
            // wheel outside it is ignored.
            int rectX = field_147003_i + containerWrapper.rectGrid.getX() - 1;
            int rectY = field_147009_r + containerWrapper.rectGrid.getY() - 1;
            if (x >= rectX && y >= rectY && x < rectX + containerWrapper.rectGrid.getWidth() && y < rectY + containerWrapper.rectGrid.getHeight()) {
                containerWrapper.scrollTo(containerWrapper.getNow() + (wheel < 0 ? 1 : -1));
            }
        }
    }

    @Override
    protected void func_146984_a(Slot slot, int slotIndex, int p_146984_3_, int p_146984_4_) {
        // The slot's field_75222_d replaces the index passed in, so a click on a wrapper row
        // reaches the matching slot in the source container's window.
        if (shouldProcessMouseClick) {
            if (slot != null) {
                slotIndex = slot.field_75222_d;
            }
            field_146297_k.field_71442_b.func_78753_a(containerWrapper.source.field_75152_c, slotIndex, p_146984_3_, p_146984_4_, field_146297_k.field_71439_g);
        }
    }

    /**
     * A 54 by 9 field created at the origin and moved into place in func_73866_w_; it starts with
     * the given number as its text.
     */
    private static class ValueField extends GuiTextField {

        public ValueField(int value) {
            super(Minecraft.func_71410_x().field_71466_p, 0, 0, 54, 9);
            func_146180_a(Integer.toString(value));
        }
    }

    /**
     * Keeps only digits without leading zeros, puts "0" back when deletion empties it, and reports
     * the parsed value to the callback after each change.
     */
    private static class SolidValueField extends ValueField {
        private final Consumer<Integer> action;

        public SolidValueField(int value, Consumer<Integer> action) {
            super(value);
            this.action = action;
        }

        @Override
        public void func_146180_a(String textIn) {
            // For example, "a007b" becomes "007" and then "7". The lookahead keeps a lone zero, so
            // "000" becomes "0".
            super.func_146180_a(cleanText(parseText(textIn)));
            changeNotify();
        }

        private static String parseText(String textIn) {
            StringBuilder builder = new StringBuilder();
            for (char c : textIn.toCharArray()) {
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
            return builder.toString();
        }

        private static String cleanText(String textIn) {
            return textIn.replaceFirst("^0+(?!$)", "");
        }

        @Override
        public void func_146191_b(String textToWrite) {
            // Inserted text that is non-empty but has no digits is ignored entirely; null or empty
            // text still reaches super.
            if (!(textToWrite == null || textToWrite.isEmpty()) && (textToWrite = parseText(textToWrite)).isEmpty()) {
                return;
            }
            super.func_146191_b(textToWrite);
            String text = func_146179_b();
            int cursor = func_146198_h();
            // Leading zeros are removed through super.func_146180_a, which skips this class's own
            // cleanup, and the cursor moves left by the number of zeros removed. For example,
            // typing 5 after "0" gives "05" with the cursor at 2, which cleans to "5" with the
            // cursor at 1.
            if (text.length() > 0) {
                String lastText = text;
                text = cleanText(text);
                if (text.isEmpty()) {
                    super.func_146180_a("0");
                } else if (!func_146179_b().equals(text)) {
                    super.func_146180_a(text);
                    func_146190_e(cursor - lastText.indexOf(text));
                }
            }
            changeNotify();
        }

        private void changeNotify() {
            if (action != null) {
                int value;
                try {
                    // The text holds only digits but can overflow an int; "9999999999" fails to
                    // parse and is reported as 0.
                    value = Math.max(0, Integer.parseInt(func_146179_b()));
                } catch (Exception e) {
                    value = 0;
                }

                action.accept(value);
            }
        }

        @Override
        public void func_146177_a(int num) {
            // Deleting everything resets the text to "0" through the override, which already
            // notifies. The second notify then matches the stored money, so the callback does
            // nothing.
            super.func_146177_a(num);
            if (func_146179_b().isEmpty()) {
                func_146180_a("0");
            }
            changeNotify();
        }

        @Override
        public void func_146175_b(int num) {
            // Same reset and double notify as the other deletion method.
            super.func_146175_b(num);
            if (func_146179_b().isEmpty()) {
                func_146180_a("0");
            }
            changeNotify();
        }
    }

    /**
     * Прозрачная обёртка для {@link ContainerTradeAbstract}.
     * <p>
     * Реализует функционал прокрутки большого количества элементов.
     * Используется как активный контейнер для отображения интерфейса игруку, когда размер
     * основной части контейнера более чем 4 строки.
     */
    private class ContainerWrapper extends Container implements GuiScrollbar.View {

        /** Источник синхронизации данных. */
        private final ContainerTradeAbstract source;

        /** Секция инвентаря игрока. */
        private final ContainerTradeAbstract.Section section;

        /** Поле отображения всего staff'а. */
        private final Rectangle rectGrid;

        /** Размер отображаемой части. */
        private int rowView = 4;

        /** Текущая позиция отображения. */
        private int rowNow = -1;

        /** Размер основной части. */
        private int rowPool;

        /**
         * The section size / 9 gives the pool rows. The first 36 slot entries start as
         * placeholders that scrollTo fills. The next 18 are the source's slots that follow the
         * section, so they never scroll.
         */
        public ContainerWrapper(ContainerTradeAbstract source) {
            this.source = source;
            this.section = ContainerTradeAbstract.getSection(Minecraft.func_71410_x().field_71439_g);
            this.rowPool = section.getSize() / 9;
            this.rectGrid = new Rectangle(7, 105, 9 * 18, rowView * 18);
            // Добавить слотов для основной секции
            for (int i = 0; i < rowView * 9; i++) {
                this.field_75151_b.add(null);
                this.field_75153_a.add(null);
            }
            // Добавить слотов для секции хотбара
            for (int i = 0; i < 18; i++) {
                int index = i + section.getSize();
                this.field_75151_b.add(source.field_75151_b.get(index));
                this.field_75153_a.add(null);
            }

            // rowNow starts at -1, so this first call differs from the current row and actually
            // fills the placeholders.
            scrollTo(0);
        }

        @Override
        public int getView() {
            return rowView;
        }

        @Override
        public int getPool() {
            return rowPool;
        }

        @Override
        public int getNow() {
            return rowNow;
        }

        public void scrollTo(int row) {
            // Clamps to the range 0 to pool - view. For example, a pool of 6 allows rows 0 to 2,
            // and a request for 5 becomes 2.
            row = Math.max(0, Math.min(rowPool - rowView, row));
            if (rowNow != row) {
                rowNow = row;
                for (int i = 0; i < rowView; i++) {
                    for (int j = 0; j < 9; j++) {
                        int offset = i * 9 + j;
                        Slot slot = (Slot)source.field_75151_b.get(offset + row * 9);
                        // Переопределение координат отображения
                        slot.field_75223_e = rectGrid.getX() + j * 18;
                        slot.field_75221_f = rectGrid.getY() + i * 18;
                        this.field_75151_b.set(offset, slot);
                    }
                }
            }
        }

        @Override
        public void func_75142_b() { }

        @Override
        public boolean func_75145_c(EntityPlayer player) {
            // Always returns true, so this check never closes the wrapper by itself.
            return true;
        }
    }
}
