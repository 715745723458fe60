package gg.normetro.pvm.overlay;

import shaman.tasks.ShamanHelper;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pvm.SquireShamansPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class ShamanInfoBox extends OverlayPanel {

    private final SquireShamansPlugin plugin;
    private final TaskManager taskManager;
    private final ShamanHelper helper;
    private static final String PANEL_TITLE;
    private static String[] strings;
    private static int[] constants;

    static {
        initIntConstants();
        initStrings();
        PANEL_TITLE = strings[constants[10]];
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());

        panelComponent.setBorder(new Rectangle(constants[0], constants[0], constants[0], constants[0]));
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[constants[1]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[2]])
                .right(strings[constants[3]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[4]])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[5]])
                .right(taskManager.getCurrentTask())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[6]])
                .right(String.valueOf(plugin.getKillCount()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[constants[7]])
                .right(getPerHourRate(plugin.getKillCount()) + "")
                .build());

        panelComponent.setPreferredSize(new Dimension(constants[8] + constants[9], constants[1]));
        return super.render(graphics);
    }

    public long getPerHourRate(int count) {
        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        if (!duration.isZero())
            return (int)((double)count * Duration.ofHours(constants[2]).toMillis() / duration.toMillis());
        return constants[1];
    }

    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            byte[] digestedKey = MessageDigest.getInstance("")
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digestedKey, constants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            byte[] decodedData = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedData), StandardCharsets.UTF_8);
        } catch(Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the repeated key
    private static String decryptString(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int keyIndex = constants[1];
        char[] keyChars = key.toCharArray();
        char[] inputChars = input.toCharArray();
        int index = constants[1];
        while (isLessThan(index, inputChars.length)) {
            char character = inputChars[index];
            character ^= keyChars[keyIndex % keyChars.length];
            result.append(character);
            ++keyIndex;
            ++index;
        }

        return String.valueOf(result);
    }

    @Inject
    private ShamanInfoBox(SquireShamansPlugin plugin, ShamanHelper helper) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.helper = helper;
        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.LOW);
    }

    private static void initIntConstants() {
        constants = new int[12];
        constants[0] = 0x79 ^ 0x30 ^ (0x4c ^ 0xf);
        constants[1] = (0x57 ^ 0x12) & ~(0x57 ^ 0x12);
        constants[2] = '\u0001';
        constants[3] = '\u0002';
        constants[4] = '\u0003';
        constants[5] = 0x6e ^ 0x6a;
        constants[6] = '\u0005';
        constants[7] = '\u0006';
        constants[8] = 0x102;
        constants[9] = 24 + 78 - 59 + 119 ^ 122 + 92 - 33 + 1;
        constants[10] = 106 + 28 - 30 + 78 ^ 89 + 8 - -10 + 70;
        constants[11] = 0x10 ^ 0x7b ^ (0x33 ^ 0x50);
    }

    private static void initStrings() {
        strings = new String[constants[11]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptDesWithDigest(
            "", ""
        );
        strings[constants[3]] = decryptDesWithDigest(
            "", ""
        );
        strings[constants[4]] = decryptDesWithDigest(
            "", ""
        );
        strings[constants[5]] = decryptString("", "");
        strings[constants[6]] = decryptDesWithDigest(
            "",
            ""
        );
        strings[constants[7]] = decryptString("", "");
        strings[constants[10]] = decryptDesWithDigest(
            "",
            ""
        );
    }

    private static String decryptDesWithDigest(String encryptedText, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int i, int length) {
        return i < length;
    }
}
