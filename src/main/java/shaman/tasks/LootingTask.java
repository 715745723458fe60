package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(
        name = "Looting",
        priority = 20,
        blocking = true
)
public class LootingTask extends Task {
    private static final Logger log = LoggerFactory.getLogger(LootingTask.class);

    private static String[] stringConstants;
    public static final List<String> lootNames;

    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;
    private final SquireShamanConfig config;
    private final ShamanLoot lootFinder;

    @Inject
    public LootingTask(SquireShamansPlugin squireShamansPlugin, ShamanHelper helper, SquireShamanConfig squireShamanConfig, ShamanLoot shamanLoot) {
        this.plugin = squireShamansPlugin;
        this.helper = helper;
        this.config = squireShamanConfig;
        this.lootFinder = shamanLoot;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static int[] intConstants;

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static String decodeXor(String inputEncoded, String keyEncoded) {
        inputEncoded = new String(Base64.getDecoder().decode(inputEncoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = keyEncoded.toCharArray();
        int keyIndex = intConstants[ 0];
        for (char currentChar : inputEncoded.toCharArray()) {
            result.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static boolean isLessOrEqual(int intA, int intB) {
        return intA <= intB;
    }

    private static String decryptCipher(String encryptedData, String key) {
        try {
            MessageDigest hashFunction = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(hashFunction.digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher decryptCipher = Cipher.getInstance("");
            decryptCipher.init(intConstants[ 2], secretKey);

            return new String(decryptCipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception cipherError) {
            cipherError.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("");
            byte[] keyBytes = mDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] truncatedKey = Arrays.copyOf(keyBytes, intConstants[ 9]);
            SecretKeySpec secretKey = new SecretKeySpec(truncatedKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[ 2], secretKey);

            byte[] decryptionResult = cipher.doFinal(
                    Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))
            );

            return new String(decryptionResult, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public boolean run() {
        Player local = Players.getLocal();
        if (!config.room().getArea().contains(local)) return intConstants[ 0] != 0;
        TileItem tileItem = lootFinder.getBestLootItem().orElse(null);
        if (isNull(tileItem)) return intConstants[ 0] != 0;
        if (!config.room().getArea().contains(tileItem)) return intConstants[ 0] != 0;
        NPC attacker = Combat.getAttackableNPC((NPC npc) -> {
                    boolean matches = intConstants[ 0] != 0;
                    if (npc.getName().contains(stringConstants[ intConstants[ 4]]) && isSame(npc.getInteracting(), local))
                        matches = intConstants[ 1] != 0;
                    return matches;
                }
        );
        if ((isNotNull(attacker)) && (attacker.getWorldArea().contains(tileItem)))
            return intConstants[ 0] != 0;
        // Loot at or below the configured value is only taken the normal way when it stacks;
        // otherwise it is left to the loot finder's check
        if ((isLessOrEqual(Prices.getItemPrice(tileItem.getId()) * tileItem.getQuantity(), config.lootValue())) && !(((!Inventory.isFull()) || (Inventory.contains(tileItem.getId()))) && (tileItem.isStackable()))) {
            if ((!lootFinder.isIgnored(tileItem)) && (!Inventory.isFull())) {
                tileItem.interact(stringConstants[ intConstants[ 2]]);
                return intConstants[ 1] != 0;
            }
            return intConstants[ 0] != 0;
        } else {
            if (Inventory.isFull()) {
                Inventory.getFirst(inventoryItem -> inventoryItem.hasAction(stringConstants[ intConstants[ 3]])).interact(stringConstants[ intConstants[ 0]]);
                return intConstants[ 1] != 0;
            } else {
                tileItem.interact(stringConstants[ intConstants[ 1]]);
                sleep(intConstants[ 2]);
                return intConstants[ 1] != 0;
            }
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[ 140]];
        stringConstants[ intConstants[ 0]] = decodeXor("", "");
        stringConstants[ intConstants[ 1]] = decryptDes("", "");
        stringConstants[ intConstants[ 2]] = decryptDes("", "");
        stringConstants[ intConstants[ 3]] = decryptDes("", "");
        stringConstants[ intConstants[ 4]] = decryptDes("", "");
        stringConstants[ intConstants[ 6]] = decodeXor("", "");
        stringConstants[ intConstants[ 7]] = decryptCipher("", "");
        stringConstants[ intConstants[ 8]] = decodeXor("", "");
        stringConstants[ intConstants[ 9]] = decryptCipher("", "");
        stringConstants[ intConstants[ 10]] = decodeXor("", "");
        stringConstants[ intConstants[ 11]] = decodeXor("", "");
        stringConstants[ intConstants[ 12]] = decryptCipher("", "");
        stringConstants[ intConstants[ 13]] = decodeXor("", "");
        stringConstants[ intConstants[ 14]] = decryptDes("", "");
        stringConstants[ intConstants[ 15]] = decodeXor("", "");
        stringConstants[ intConstants[ 16]] = decodeXor("", "");
        stringConstants[ intConstants[ 17]] = decodeXor("", "");
        stringConstants[ intConstants[ 18]] = decryptDes("", "");
        stringConstants[ intConstants[ 19]] = decryptDes("", "");
        stringConstants[ intConstants[ 20]] = decryptCipher("", "");
        stringConstants[ intConstants[ 21]] = decodeXor("", "");
        stringConstants[ intConstants[ 22]] = decryptDes("", "");
        stringConstants[ intConstants[ 23]] = decryptDes("", "");
        stringConstants[ intConstants[ 24]] = decryptCipher("", "");
        stringConstants[ intConstants[ 25]] = decodeXor("", "");
        stringConstants[ intConstants[ 26]] = decryptDes("", "");
        stringConstants[ intConstants[ 27]] = decodeXor("", "");
        stringConstants[ intConstants[ 28]] = decodeXor("", "");
        stringConstants[ intConstants[ 29]] = decryptCipher("", "");
        stringConstants[ intConstants[ 30]] = decodeXor("", "");
        stringConstants[ intConstants[ 31]] = decryptCipher("", "");
        stringConstants[ intConstants[ 32]] = decodeXor("", "");
        stringConstants[ intConstants[ 33]] = decodeXor("", "");
        stringConstants[ intConstants[ 34]] = decryptDes("", "");
        stringConstants[ intConstants[ 35]] = decodeXor("", "");
        stringConstants[ intConstants[ 36]] = decryptCipher("", "");
        stringConstants[ intConstants[ 37]] = decryptCipher("", "");
        stringConstants[ intConstants[ 38]] = decryptDes("", "");
        stringConstants[ intConstants[ 39]] = decryptCipher("", "");
        stringConstants[ intConstants[ 40]] = decryptDes("", "");
        stringConstants[ intConstants[ 41]] = decryptDes("", "");
        stringConstants[ intConstants[ 42]] = decryptDes("", "");
        stringConstants[ intConstants[ 43]] = decryptDes("", "");
        stringConstants[ intConstants[ 44]] = decodeXor("", "");
        stringConstants[ intConstants[ 45]] = decryptCipher("", "");
        stringConstants[ intConstants[ 46]] = decryptCipher("", "");
        stringConstants[ intConstants[ 47]] = decryptCipher("", "");
        stringConstants[ intConstants[ 48]] = decryptCipher("", "");
        stringConstants[ intConstants[ 49]] = decryptDes("", "");
        stringConstants[ intConstants[ 50]] = decodeXor("", "");
        stringConstants[ intConstants[ 51]] = decryptDes("", "");
        stringConstants[ intConstants[ 52]] = decodeXor("", "");
        stringConstants[ intConstants[ 53]] = decodeXor("", "");
        stringConstants[ intConstants[ 54]] = decryptCipher("", "");
        stringConstants[ intConstants[ 55]] = decryptCipher("", "");
        stringConstants[ intConstants[ 56]] = decryptCipher("", "");
        stringConstants[ intConstants[ 57]] = decodeXor("", "");
        stringConstants[ intConstants[ 58]] = decryptDes("", "");
        stringConstants[ intConstants[ 59]] = decryptDes("", "");
        stringConstants[ intConstants[ 60]] = decodeXor("", "");
        stringConstants[ intConstants[ 61]] = decryptCipher("", "");
        stringConstants[ intConstants[ 62]] = decryptCipher("", "");
        stringConstants[ intConstants[ 63]] = decodeXor("", "");
        stringConstants[ intConstants[ 64]] = decodeXor("", "");
        stringConstants[ intConstants[ 65]] = decryptDes("", "");
        stringConstants[ intConstants[ 66]] = decodeXor("", "");
        stringConstants[ intConstants[ 67]] = decryptDes("", "");
        stringConstants[ intConstants[ 68]] = decryptDes("", "");
        stringConstants[ intConstants[ 69]] = decodeXor("", "");
        stringConstants[ intConstants[ 70]] = decryptDes("", "");
        stringConstants[ intConstants[ 71]] = decodeXor("", "");
        stringConstants[ intConstants[ 72]] = decryptDes("", "");
        stringConstants[ intConstants[ 73]] = decryptCipher("", "");
        stringConstants[ intConstants[ 74]] = decryptCipher("", "");
        stringConstants[ intConstants[ 75]] = decryptCipher("", "");
        stringConstants[ intConstants[ 76]] = decryptDes("", "");
        stringConstants[ intConstants[ 77]] = decryptDes("", "");
        stringConstants[ intConstants[ 78]] = decryptCipher("", "");
        stringConstants[ intConstants[ 79]] = decodeXor("", "");
        stringConstants[ intConstants[ 80]] = decryptCipher("", "");
        stringConstants[ intConstants[ 81]] = decryptCipher("", "");
        stringConstants[ intConstants[ 82]] = decodeXor("", "");
        stringConstants[ intConstants[ 83]] = decryptDes("", "");
        stringConstants[ intConstants[ 84]] = decodeXor("", "");
        stringConstants[ intConstants[ 85]] = decryptCipher("", "");
        stringConstants[ intConstants[ 86]] = decodeXor("", "");
        stringConstants[ intConstants[ 87]] = decryptCipher("", "");
        stringConstants[ intConstants[ 88]] = decodeXor("", "");
        stringConstants[ intConstants[ 89]] = decryptCipher("", "");
        stringConstants[ intConstants[ 90]] = decodeXor("", "");
        stringConstants[ intConstants[ 91]] = decryptCipher("", "");
        stringConstants[ intConstants[ 92]] = decryptDes("", "");
        stringConstants[ intConstants[ 93]] = decryptCipher("", "");
        stringConstants[ intConstants[ 94]] = decodeXor("", "");
        stringConstants[ intConstants[ 95]] = decryptDes("", "");
        stringConstants[ intConstants[ 96]] = decryptCipher("", "");
        stringConstants[ intConstants[ 97]] = decryptCipher("", "");
        stringConstants[ intConstants[ 98]] = decodeXor("", "");
        stringConstants[ intConstants[ 99]] = decryptCipher("", "");
        stringConstants[ intConstants[ 100]] = decryptDes("", "");
        stringConstants[ intConstants[ 101]] = decryptDes("", "");
        stringConstants[ intConstants[ 102]] = decryptDes("", "");
        stringConstants[ intConstants[ 103]] = decryptCipher("", "");
        stringConstants[ intConstants[ 104]] = decryptDes("", "");
        stringConstants[ intConstants[ 105]] = decryptDes("", "");
        stringConstants[ intConstants[ 106]] = decryptCipher("", "");
        stringConstants[ intConstants[ 107]] = decryptCipher("", "");
        stringConstants[ intConstants[ 108]] = decodeXor("", "");
        stringConstants[ intConstants[ 109]] = decodeXor("", "");
        stringConstants[ intConstants[ 110]] = decryptDes("", "");
        stringConstants[ intConstants[ 111]] = decryptCipher("", "");
        stringConstants[ intConstants[ 112]] = decryptDes("", "");
        stringConstants[ intConstants[ 113]] = decryptCipher("", "");
        stringConstants[ intConstants[ 114]] = decryptCipher("", "");
        stringConstants[ intConstants[ 115]] = decryptDes("", "");
        stringConstants[ intConstants[ 116]] = decryptDes("", "");
        stringConstants[ intConstants[ 117]] = decryptCipher("", "");
        stringConstants[ intConstants[ 118]] = decryptCipher("", "");
        stringConstants[ intConstants[ 119]] = decodeXor("", "");
        stringConstants[ intConstants[ 120]] = decryptDes("", "");
        stringConstants[ intConstants[ 121]] = decryptDes("", "");
        stringConstants[ intConstants[ 122]] = decryptCipher("", "");
        stringConstants[ intConstants[ 123]] = decryptDes("", "");
        stringConstants[ intConstants[ 124]] = decryptDes("", "");
        stringConstants[ intConstants[ 125]] = decryptCipher("", "");
        stringConstants[ intConstants[ 126]] = decodeXor("", "");
        stringConstants[ intConstants[ 127]] = decryptDes("", "");
        stringConstants[ intConstants[ 128]] = decryptDes("", "");
        stringConstants[ intConstants[ 129]] = decryptCipher("", "");
        stringConstants[ intConstants[ 130]] = decryptDes("", "");
        stringConstants[ intConstants[ 131]] = decryptCipher("", "");
        stringConstants[ intConstants[ 132]] = decryptDes("", "");
        stringConstants[ intConstants[ 133]] = decryptDes("", "");
        stringConstants[ intConstants[ 134]] = decryptCipher("", "");
        stringConstants[ intConstants[ 135]] = decodeXor("", "");
        stringConstants[ intConstants[ 5]] = decryptDes("", "");
        stringConstants[ intConstants[ 136]] = decryptCipher("", "");
        stringConstants[ intConstants[ 137]] = decryptDes("", "");
        stringConstants[ intConstants[ 138]] = decodeXor("", "");
        stringConstants[ intConstants[ 139]] = decryptDes("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[141];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 135;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 10;
        intConstants[12] = 11;
        intConstants[13] = 12;
        intConstants[14] = 13;
        intConstants[15] = 14;
        intConstants[16] = 15;
        intConstants[17] = 16;
        intConstants[18] = 17;
        intConstants[19] = 18;
        intConstants[20] = 19;
        intConstants[21] = 20;
        intConstants[22] = 21;
        intConstants[23] = 22;
        intConstants[24] = 23;
        intConstants[25] = 24;
        intConstants[26] = 25;
        intConstants[27] = 26;
        intConstants[28] = 27;
        intConstants[29] = 28;
        intConstants[30] = 29;
        intConstants[31] = 30;
        intConstants[32] = 31;
        intConstants[33] = 32;
        intConstants[34] = 33;
        intConstants[35] = 34;
        intConstants[36] = 35;
        intConstants[37] = 36;
        intConstants[38] = 37;
        intConstants[39] = 38;
        intConstants[40] = 39;
        intConstants[41] = 40;
        intConstants[42] = 41;
        intConstants[43] = 42;
        intConstants[44] = 43;
        intConstants[45] = 44;
        intConstants[46] = 45;
        intConstants[47] = 46;
        intConstants[48] = 47;
        intConstants[49] = 48;
        intConstants[50] = 49;
        intConstants[51] = 50;
        intConstants[52] = 51;
        intConstants[53] = 52;
        intConstants[54] = 53;
        intConstants[55] = 54;
        intConstants[56] = 55;
        intConstants[57] = 56;
        intConstants[58] = 57;
        intConstants[59] = 58;
        intConstants[60] = 59;
        intConstants[61] = 60;
        intConstants[62] = 61;
        intConstants[63] = 62;
        intConstants[64] = 63;
        intConstants[65] = 64;
        intConstants[66] = 65;
        intConstants[67] = 66;
        intConstants[68] = 67;
        intConstants[69] = 68;
        intConstants[70] = 69;
        intConstants[71] = 70;
        intConstants[72] = 71;
        intConstants[73] = 72;
        intConstants[74] = 73;
        intConstants[75] = 74;
        intConstants[76] = 75;
        intConstants[77] = 76;
        intConstants[78] = 77;
        intConstants[79] = 78;
        intConstants[80] = 79;
        intConstants[81] = 80;
        intConstants[82] = 81;
        intConstants[83] = 82;
        intConstants[84] = 83;
        intConstants[85] = 84;
        intConstants[86] = 85;
        intConstants[87] = 86;
        intConstants[88] = 87;
        intConstants[89] = 88;
        intConstants[90] = 89;
        intConstants[91] = 90;
        intConstants[92] = 91;
        intConstants[93] = 92;
        intConstants[94] = 93;
        intConstants[95] = 94;
        intConstants[96] = 95;
        intConstants[97] = 96;
        intConstants[98] = 97;
        intConstants[99] = 98;
        intConstants[100] = 99;
        intConstants[101] = 100;
        intConstants[102] = 101;
        intConstants[103] = 102;
        intConstants[104] = 103;
        intConstants[105] = 104;
        intConstants[106] = 105;
        intConstants[107] = 106;
        intConstants[108] = 107;
        intConstants[109] = 108;
        intConstants[110] = 109;
        intConstants[111] = 110;
        intConstants[112] = 111;
        intConstants[113] = 112;
        intConstants[114] = 113;
        intConstants[115] = 114;
        intConstants[116] = 115;
        intConstants[117] = 116;
        intConstants[118] = 117;
        intConstants[119] = 118;
        intConstants[120] = 119;
        intConstants[121] = 120;
        intConstants[122] = 121;
        intConstants[123] = 122;
        intConstants[124] = 123;
        intConstants[125] = 124;
        intConstants[126] = 125;
        intConstants[127] = 126;
        intConstants[128] = 127;
        intConstants[129] = 128;
        intConstants[130] = 129;
        intConstants[131] = 130;
        intConstants[132] = 131;
        intConstants[133] = 132;
        intConstants[134] = 133;
        intConstants[135] = 134;
        intConstants[136] = 136;
        intConstants[137] = 137;
        intConstants[138] = 138;
        intConstants[139] = 139;
        intConstants[140] = 140;
    }

    static {
        initIntConstants();
        initStringConstants();
        String[] names = new String[intConstants[5]];
        names[intConstants[0]] = stringConstants[intConstants[6]];
        names[intConstants[1]] = stringConstants[intConstants[7]];
        names[intConstants[2]] = stringConstants[intConstants[8]];
        names[intConstants[3]] = stringConstants[intConstants[9]];
        names[intConstants[4]] = stringConstants[intConstants[10]];
        names[intConstants[6]] = stringConstants[intConstants[11]];
        names[intConstants[7]] = stringConstants[intConstants[12]];
        names[intConstants[8]] = stringConstants[intConstants[13]];
        names[intConstants[9]] = stringConstants[intConstants[14]];
        names[intConstants[10]] = stringConstants[intConstants[15]];
        names[intConstants[11]] = stringConstants[intConstants[16]];
        names[intConstants[12]] = stringConstants[intConstants[17]];
        names[intConstants[13]] = stringConstants[intConstants[18]];
        names[intConstants[14]] = stringConstants[intConstants[19]];
        names[intConstants[15]] = stringConstants[intConstants[20]];
        names[intConstants[16]] = stringConstants[intConstants[21]];
        names[intConstants[17]] = stringConstants[intConstants[22]];
        names[intConstants[18]] = stringConstants[intConstants[23]];
        names[intConstants[19]] = stringConstants[intConstants[24]];
        names[intConstants[20]] = stringConstants[intConstants[25]];
        names[intConstants[21]] = stringConstants[intConstants[26]];
        names[intConstants[22]] = stringConstants[intConstants[27]];
        names[intConstants[23]] = stringConstants[intConstants[28]];
        names[intConstants[24]] = stringConstants[intConstants[29]];
        names[intConstants[25]] = stringConstants[intConstants[30]];
        names[intConstants[26]] = stringConstants[intConstants[31]];
        names[intConstants[27]] = stringConstants[intConstants[32]];
        names[intConstants[28]] = stringConstants[intConstants[33]];
        names[intConstants[29]] = stringConstants[intConstants[34]];
        names[intConstants[30]] = stringConstants[intConstants[35]];
        names[intConstants[31]] = stringConstants[intConstants[36]];
        names[intConstants[32]] = stringConstants[intConstants[37]];
        names[intConstants[33]] = stringConstants[intConstants[38]];
        names[intConstants[34]] = stringConstants[intConstants[39]];
        names[intConstants[35]] = stringConstants[intConstants[40]];
        names[intConstants[36]] = stringConstants[intConstants[41]];
        names[intConstants[37]] = stringConstants[intConstants[42]];
        names[intConstants[38]] = stringConstants[intConstants[43]];
        names[intConstants[39]] = stringConstants[intConstants[44]];
        names[intConstants[40]] = stringConstants[intConstants[45]];
        names[intConstants[41]] = stringConstants[intConstants[46]];
        names[intConstants[42]] = stringConstants[intConstants[47]];
        names[intConstants[43]] = stringConstants[intConstants[48]];
        names[intConstants[44]] = stringConstants[intConstants[49]];
        names[intConstants[45]] = stringConstants[intConstants[50]];
        names[intConstants[46]] = stringConstants[intConstants[51]];
        names[intConstants[47]] = stringConstants[intConstants[52]];
        names[intConstants[48]] = stringConstants[intConstants[53]];
        names[intConstants[49]] = stringConstants[intConstants[54]];
        names[intConstants[50]] = stringConstants[intConstants[55]];
        names[intConstants[51]] = stringConstants[intConstants[56]];
        names[intConstants[52]] = stringConstants[intConstants[57]];
        names[intConstants[53]] = stringConstants[intConstants[58]];
        names[intConstants[54]] = stringConstants[intConstants[59]];
        names[intConstants[55]] = stringConstants[intConstants[60]];
        names[intConstants[56]] = stringConstants[intConstants[61]];
        names[intConstants[57]] = stringConstants[intConstants[62]];
        names[intConstants[58]] = stringConstants[intConstants[63]];
        names[intConstants[59]] = stringConstants[intConstants[64]];
        names[intConstants[60]] = stringConstants[intConstants[65]];
        names[intConstants[61]] = stringConstants[intConstants[66]];
        names[intConstants[62]] = stringConstants[intConstants[67]];
        names[intConstants[63]] = stringConstants[intConstants[68]];
        names[intConstants[64]] = stringConstants[intConstants[69]];
        names[intConstants[65]] = stringConstants[intConstants[70]];
        names[intConstants[66]] = stringConstants[intConstants[71]];
        names[intConstants[67]] = stringConstants[intConstants[72]];
        names[intConstants[68]] = stringConstants[intConstants[73]];
        names[intConstants[69]] = stringConstants[intConstants[74]];
        names[intConstants[70]] = stringConstants[intConstants[75]];
        names[intConstants[71]] = stringConstants[intConstants[76]];
        names[intConstants[72]] = stringConstants[intConstants[77]];
        names[intConstants[73]] = stringConstants[intConstants[78]];
        names[intConstants[74]] = stringConstants[intConstants[79]];
        names[intConstants[75]] = stringConstants[intConstants[80]];
        names[intConstants[76]] = stringConstants[intConstants[81]];
        names[intConstants[77]] = stringConstants[intConstants[82]];
        names[intConstants[78]] = stringConstants[intConstants[83]];
        names[intConstants[79]] = stringConstants[intConstants[84]];
        names[intConstants[80]] = stringConstants[intConstants[85]];
        names[intConstants[81]] = stringConstants[intConstants[86]];
        names[intConstants[82]] = stringConstants[intConstants[87]];
        names[intConstants[83]] = stringConstants[intConstants[88]];
        names[intConstants[84]] = stringConstants[intConstants[89]];
        names[intConstants[85]] = stringConstants[intConstants[90]];
        names[intConstants[86]] = stringConstants[intConstants[91]];
        names[intConstants[87]] = stringConstants[intConstants[92]];
        names[intConstants[88]] = stringConstants[intConstants[93]];
        names[intConstants[89]] = stringConstants[intConstants[94]];
        names[intConstants[90]] = stringConstants[intConstants[95]];
        names[intConstants[91]] = stringConstants[intConstants[96]];
        names[intConstants[92]] = stringConstants[intConstants[97]];
        names[intConstants[93]] = stringConstants[intConstants[98]];
        names[intConstants[94]] = stringConstants[intConstants[99]];
        names[intConstants[95]] = stringConstants[intConstants[100]];
        names[intConstants[96]] = stringConstants[intConstants[101]];
        names[intConstants[97]] = stringConstants[intConstants[102]];
        names[intConstants[98]] = stringConstants[intConstants[103]];
        names[intConstants[99]] = stringConstants[intConstants[104]];
        names[intConstants[100]] = stringConstants[intConstants[105]];
        names[intConstants[101]] = stringConstants[intConstants[106]];
        names[intConstants[102]] = stringConstants[intConstants[107]];
        names[intConstants[103]] = stringConstants[intConstants[108]];
        names[intConstants[104]] = stringConstants[intConstants[109]];
        names[intConstants[105]] = stringConstants[intConstants[110]];
        names[intConstants[106]] = stringConstants[intConstants[111]];
        names[intConstants[107]] = stringConstants[intConstants[112]];
        names[intConstants[108]] = stringConstants[intConstants[113]];
        names[intConstants[109]] = stringConstants[intConstants[114]];
        names[intConstants[110]] = stringConstants[intConstants[115]];
        names[intConstants[111]] = stringConstants[intConstants[116]];
        names[intConstants[112]] = stringConstants[intConstants[117]];
        names[intConstants[113]] = stringConstants[intConstants[118]];
        names[intConstants[114]] = stringConstants[intConstants[119]];
        names[intConstants[115]] = stringConstants[intConstants[120]];
        names[intConstants[116]] = stringConstants[intConstants[121]];
        names[intConstants[117]] = stringConstants[intConstants[122]];
        names[intConstants[118]] = stringConstants[intConstants[123]];
        names[intConstants[119]] = stringConstants[intConstants[124]];
        names[intConstants[120]] = stringConstants[intConstants[125]];
        names[intConstants[121]] = stringConstants[intConstants[126]];
        names[intConstants[122]] = stringConstants[intConstants[127]];
        names[intConstants[123]] = stringConstants[intConstants[128]];
        names[intConstants[124]] = stringConstants[intConstants[129]];
        names[intConstants[125]] = stringConstants[intConstants[130]];
        names[intConstants[126]] = stringConstants[intConstants[131]];
        names[intConstants[127]] = stringConstants[intConstants[132]];
        names[intConstants[128]] = stringConstants[intConstants[133]];
        names[intConstants[129]] = stringConstants[intConstants[134]];
        names[intConstants[130]] = stringConstants[intConstants[135]];
        names[intConstants[131]] = stringConstants[intConstants[5]];
        names[intConstants[132]] = stringConstants[intConstants[136]];
        names[intConstants[133]] = stringConstants[intConstants[137]];
        names[intConstants[134]] = stringConstants[intConstants[138]];
        names[intConstants[135]] = stringConstants[intConstants[139]];
        lootNames = Arrays.asList(names);
    }

}
