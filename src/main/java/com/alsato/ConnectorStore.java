/*
 * Holds the app's connector catalogue, together with filter and screen settings, in one lazily
 * created singleton. load first builds connector items from a built-in string table, then
 * connector pairs from a second table, then the positions of connectors that occur in any pair.
 * These steps must run in that order, because the later ones look up connectors built by the
 * first. Screens read and write the other state through plain getters and setters. The lists are
 * handed out by reference, so callers such as the connector grid fill the filtered list in place.
 */
package com.alsato;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;

public class ConnectorStore {

	private Context context;

	/**
	 * Created on the first getInstance call and then shared by every caller.
	 */
	private static ConnectorStore instance;

	private boolean ready = false;

	/**
	 * When true, load reads the one-row sample table instead of the full one, so it must be set
	 * before load to take effect.
	 */
	private boolean simplified = false;

	private int mode = 0;

	private int typeFilter = 0;

	private int filter = 0;

	private String title = "";

	private String suffix = "";
	private String prefix = "";
	private int index = 0;
	/**
	 * Built by load in table row order, which indexOfConnector and the matched positions depend
	 * on.
	 */
	private ArrayList<PinoutItem2> connectors = new ArrayList<>();
	private ArrayList<PinoutItem> pairs = new ArrayList<>();
	/**
	 * Positions into connectors, not connector ids.
	 */
	private ArrayList<Integer> matchedIndexes = new ArrayList<>();
	private ArrayList<PinoutItem2> filteredConnectors = new ArrayList<PinoutItem2>();
	private ArrayList<PinoutItem> filteredPairs = new ArrayList<PinoutItem>();
	/**
	 * Gender, form factor and pin count hold spinner positions written by the connector grid; 0 in
	 * form factor or pin count means no filter on that field.
	 */
	private int gender = 0;
	private int formFactor = 0;
	private int pinCount = 0;

	private int sizeFilter = 0;

	/**
	 * Screen width and density both start at 0 and must be set before the connector grid lays out
	 * cells, since it divides by them.
	 */
	private int width = 0;
	private int density = 0;

	/**
	 * load reads each row as id, name, a letter code, page, order and group, in that column order.
	 * Ids run from 1 in row order, so after a full load a connector with id n sits at index n - 1.
	 */
	private String[][] connectorTable = {
			{"1", "8P4C (RJ45S)", "t", "2", "4", "7"},
			{"2", "6P6C (RJ12, RJ25)", "t", "2", "6", "7"},
			{"3", "8P8C (RJ45)", "t", "2", "8", "7"},
			{"4", "ATX 24 pin", "c", "2", "24", "2"},
			{"5", "Banana", "a", "1", "2", "0"},
			{"6", "BNC", "t", "1", "2", "0"},
			{"7", "DB 9 (COM)", "c", "2", "9", "8"},
			{"8", "DB 25 (COM)", "c", "2", "25", "8"},
			{"9", "DC", "p", "1", "2", "0"},
			{"10", "DIN", "t", "1", "2", "0"},
			{"11", "DisplayPort", "v", "2", "20", "8"},
			{"12", "DVI-A", "v", "2", "17", "9"},
			{"13", "DVI-D (Single Link)", "v", "2", "19", "9"},
			{"14", "DVI-D (Dual Link)", "v", "2", "25", "9"},
			{"15", "DVI-I (Single Link)", "v", "2", "23", "9"},
			{"16", "DVI-I (Dual Link)", "v", "2", "29", "9"},
			{"17", "\u0415-2000", "t", "1", "2", "0"},
			{"18", "F", "t", "1", "2", "0"},
			{"19", "FC", "t", "1", "2", "0"},
			{"20", "FireWire 4 pin", "c", "2", "4", "7"},
            {"21", "FireWire 6 pin", "c", "2", "6", "8"},
			{"22", "FireWire 9 pin", "c", "2", "9", "8"},
			{"23", "FME", "t", "1", "2", "0"},
			{"24", "HDMI A", "v", "2", "19", "8"},
            {"25", "HDMI C", "v", "2", "19", "8"},
            {"26", "HDMI D", "v", "2", "19", "8"},
			{"27", "GM12 (OBD1)", "m", "2", "12", "8"},
			{"28", "IEC C1/C2", "p", "2", "2", "0"},
			{"29", "IEC C5/C6", "p", "2", "3", "0"},
			{"30", "IEC C7/C8", "p", "2", "2", "0"},
			{"31", "IEC C9/C10", "p", "2", "2", "0"},
			{"32", "IEC C13/C14", "p", "2", "3", "0"},
			{"33", "IEC C15/C16", "p", "2", "3", "0"},
			{"34", "IEC C15A/C16A", "p", "2", "3", "0"},
			{"35", "IEC C17/C18", "p", "2", "2", "0"},
			{"36", "IEC C19/C20", "p", "2", "3", "0"},
			{"37", "IEC C21/C22", "p", "2", "3", "0"},
			{"38", "IEC 60309 3pin", "p", "1", "3", "0"},
			{"39", "IEC 60309 4pin", "p", "1", "4", "0"},
			{"40", "IEC 60309 5pin", "p", "1", "5", "0"},
			{"41", "ILDA DB25", "e", "2", "25", "8"},
			{"42", "LC", "t", "1", "2", "0"},
			{"43", "MagSafe", "c", "2", "5", "7"},
			{"44", "microUSB 2.0 type A", "c", "2", "5", "7"},
			{"45", "microUSB 2.0 type B", "c", "2", "5", "7"},
			{"46", "microUSB 3.0 type B", "c", "2", "10", "7"},
			{"47", "miniDisplayPort", "v", "2", "20", "8"},
			{"48", "miniUSB 2.0 type A", "c", "2", "5", "7"},
			{"49", "miniUSB 2.0 type B", "c", "2", "5", "7"},
			{"50", "miniUSB 3.0 type B", "c", "2", "10", "7"},
			{"51", "Molex", "c", "2", "4", "0"},
			{"52", "MT-RJ", "t", "1", "2", "0"},
			{"53", "N", "t", "1", "2", "0"},
			{"54", "NeoGeo \u0434\u0436\u043e\u0439\u0441\u0442\u0438\u043a", "g", "2", "15", "8"},
			{"55", "NES \u041a\u043e\u043d\u0442\u0440\u043e\u043b\u043b\u0435\u0440", "g", "2", "7", "8"},
			{"56", "OBD 2", "m", "2", "16", "8"},
			{"57", "PATA", "c", "2", "40", "8"},
			{"58", "PS/2", "c", "1", "6", "7"},
			{"59", "PSX PS2 \u041a\u043e\u043d\u0442\u0440\u043e\u043b\u043b\u0435\u0440", "g", "2", "9", "7"},
			{"60", "RCA", "av", "1", "2", "0"},
			{"61", "S-Video 4 pin", "v", "1", "4", "0"},
			{"62", "S-Video 7 pin", "v", "1", "7", "0"},
			{"63", "SATA", "c", "2", "7", "7"},
			{"64", "SATA Power", "c", "2", "15", "8"},
			{"65", "SC", "t", "1", "2", "0"},
			{"66", "Scart", "v", "2", "21", "8"},
			{"67", "Sega Genesis \u0414\u0436\u043e\u0439\u0441\u0442\u0438\u043a", "g", "2", "9", "8"},
			{"68", "SMA", "t", "1", "2", "0"},
			{"69", "Socapex", "e", "1", "19", "9"},
			{"70", "Speakon", "a", "1", "2", "0"},
			{"71", "ST", "t", "1", "2", "0"},
			{"72", "TNC", "t", "1", "2", "0"},
			{"73", "TRRRS 3.5", "a", "1", "5", "0"},
			{"74", "TRRS 2.5", "a", "1", "4", "0"},
			{"75", "TRRS 3.5", "a", "1", "4", "0"},
			{"76", "TRS 2.5", "a", "1", "3", "0"},
			{"77", "TRS 3.5", "a", "1", "3", "0"},
			{"78", "TRS 6.35", "a", "1", "3", "0"},
			{"79", "TS 2.5", "a", "1", "2", "0"},
			{"80", "TS 3.5", "a", "1", "2", "0"},
			{"81", "TS 6.35", "a", "1", "2", "0"},
			{"82", "TS9", "t", "1", "2", "0"},
			{"83", "Toslink", "t", "1", "2", "0"},
			{"84", "UHF", "t", "1", "2", "0"},
			{"85", "USB 2.0 type A", "c", "2", "4", "7"},
			{"86", "USB 2.0 type B", "c", "2", "4", "8"},
			{"87", "USB 3.0 type A", "c", "2", "9", "7"},
			{"88", "USB 3.0 type B", "c", "2", "9", "8"},
			{"89", "USB 3.0 type C", "c", "2", "24", "8"},
			{"90", "VGA", "v", "2", "15", "9"},
			{"91", "VF-45", "t", "1", "2", "0"},
			{"92", "Wiimote \u0421\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435", "g", "2", "6", "8"},
			{"93", "XLR 3 Pin", "a", "1", "3", "0"},
			{"94", "XLR 5 Pin", "a", "1", "5", "0"},
			{"95", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f A", "p", "2", "2", "0"},
			{"96", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f B", "p", "2", "3", "0"},
			{"97", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f \u0421", "p", "1", "2", "0"},
			{"98", "\u0415\u0432\u0440\u043e\u0432\u0438\u043b\u043a\u0430", "p", "2", "2", "0"},
			{"99", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f D", "p", "2", "3", "0"},
			{"100", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f E", "p", "1", "2", "0"},
			{"101", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f F (Schuko)", "p", "1", "2", "0"},
			{"102", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f G", "p", "2", "3", "0"},
			{"103", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f H", "p", "2", "3", "0"},
			{"104", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f I", "p", "1", "3", "0"},
			{"105", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f J", "p", "2", "3", "0"},
			{"106", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f K", "p", "1", "3", "0"},
			{"107", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f L", "p", "2", "3", "0"},
			{"108", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f M", "p", "2", "3", "0"},
			{"109", "\u0412\u0438\u043b\u043a\u0430 \u0422\u0438\u043f N", "p", "2", "3", "0"},
			{"110", "ATX 20 pin", "c", "2", "20", "2"},
			{"111", "\u0420\u0428-\u0412\u0428", "p", "0", "3", "1"},
			{"112", "DMS-59", "c", "0", "59", "0"},
			{"113", "USB Panasonic Strada", "m", "0", "4", "1"},
			{"114", "CHAdeMO", "p", "0", "2", "0"},
			{"115", "J1772", "p", "0", "5", "0"},
			{"116", "Mennekes", "p", "0", "7", "0"},
			{"117", "CCS Combo", "p", "0", "7", "0"},
			{"118", "ATX 4 Pin 12V POWER CONNECTOR", "c", "0", "4", "2"},
			{"119", "4P4C (RJ-9/10/22)", "t", "0", "4", "1"},
			{"120", "Lightning", "c", "0", "8", "2"},
			{"121", "XLR 4 pin", "a", "1", "4", "1"},
			{"122", "DIN 41529", "a", "0", "2", "1"},
			{"123", "BMW 20 pin", "m", "0", "20", "1"},
			{"124", "DIN 5 pin (MIDI)", "a", "0", "5", "1"},
			{"125", "DB 25 (LPT)", "c", "0", "25", "1"},
			{"126", "FDD", "c", "0", "34", "1"},
			{"127", "\u0424\u0430\u0440\u043a\u043e\u043f 7 pin", "m", "0", "7", "1"},
			{"128", "\u0424\u0430\u0440\u043a\u043e\u043f 7 pin USA", "m", "0", "7", "1"},
			{"129", "\u0424\u0430\u0440\u043a\u043e\u043f 13 pin", "m", "0", "13", "1"},
			{"130", "eSATA", "c", "0", "7", "1"},
			{"131", "MagSafe 2", "c", "0", "5", "1"},
			{"132", "PowerCon", "a", "0", "2", "1"},
			{"133", "Ai-Net", "m", "0", "8", "1"},
			{"134", "XT 30/60/90", "p", "0", "2", "1"},
			{"135", "ISO A", "m", "0", "8", "1"},
			{"136", "ISO B", "m", "0", "8", "1"},
			{"137", "PCI", "c", "0", "124", "1"}
	};

	/**
	 * One row in the connector table's format, used by load when simplified is set.
	 */
	private String[][] sampleTable = {
			{"1", "8P4C (RJ45S)", "t", "2", "4", "7"},
	};

	/**
	 * load assigns each row as connector 1 id, connector name 1, connector name 2, connector 2 id,
	 * pin name 1 and pin name 2, and does not read the seventh column. Each id needs a matching
	 * connector for its type index to point at the right entry.
	 */
	private String[][] pairTable = {
			{"16", "f", "1", "24", "m", "1", "0"},
			{"16", "f", "1", "90", "m", "1", "0"},
			{"16", "m", "1", "24", "f", "1", "0"},
			{"16", "m", "1", "90", "f", "1", "0"},
			{"58", "f", "1", "85", "m", "1", "0"},
			{"45", "f", "1", "85", "m", "1", "0"},
			{"49", "f", "1", "85", "m", "1", "0"},
			{"85", "m", "1", "86", "f", "1", "0"},
			{"87", "m", "1", "46", "f", "1", "0"},
			{"87", "f", "1", "46", "f", "1", "0"},
			{"77", "f", "1", "76", "m", "1", "0"},
			{"77", "f", "1", "78", "m", "1", "0"},
			{"78", "f", "1", "77", "m", "1", "0"}
	};

	private int baseYear = 1900;
	private int currentYear = 2018;
	private int minVersion = 1;
	private int maxVersion = 10;

	ArrayList<Integer> indexes = new ArrayList<>();
	private String cacheDir = Environment.getExternalStorageDirectory() +
			"/Android/data/com.example.pinoutapp/cache";

	/**
	 * Synchronized so that two threads calling at once can't create two instances.
	 */
	public static synchronized ConnectorStore getInstance() {
		if (instance == null) {
			instance = new ConnectorStore();
		}
		return instance;
	}

	public void setTypeFilter(int typeFilter) {
		this.typeFilter = typeFilter;
	}

	public void load(Context context) {
		this.context = context;

		// load connectors
        connectors.clear();
        // The table follows the simplified flag at call time. The connectors list is cleared first
        // so that repeated loads don't duplicate entries.
        String[][] table = isSimplified()?sampleTable:connectorTable;
        for (int i = 0; i < table.length; i++) {
            PinoutItem2 item = new PinoutItem2();
            item.setId(Integer.parseInt(table[i][0]));
            item.setName(table[i][1]);
            // The letter code is stored with a leading dash, so t becomes -t.
            item.setGroups("-" + table[i][2]);
            item.setPage(Integer.parseInt(table[i][3]));
            item.setOrder(Integer.parseInt(table[i][4]));
            item.setGroup(Integer.parseInt(table[i][5]));
            connectors.add(item);
        }

		// load pairs
		getPairs().clear();
		for (int i = 0; i < pairTable.length; i++) {
			PinoutItem pair = new PinoutItem();
			pair.setConnector1Id(Integer.parseInt(pairTable[i][0]));
			pair.setConnectorName1(pairTable[i][1]);
			pair.setConnectorName2(pairTable[i][2]);
			// Type indexes are positions in the connectors list built above. Example: pair row 16,
			// f, 1, 24, m, 1 gives connector1Id 16 and typeIndex1 15 with the full table. With the
			// sample table it gives 0, because indexOfConnector returns 0 for an id it can't find.
			pair.setTypeIndex1(indexOfConnector(pair.getConnector1Id()));
			pair.setConnector2Id(Integer.parseInt(pairTable[i][3]));
			pair.setPinName1(pairTable[i][4]);
			pair.setPinName2(pairTable[i][5]);
			pair.setTypeIndex2(indexOfConnector(pair.getConnector2Id()));
			getPairs().add(pair);
		}

		// populate matching array
		getMatchedIndexes().clear();
		// Adds a connector's position once if its id appears on either side of any pair. The break
		// stops the search after the first hit, so a connector that is in many pairs is not
		// repeated. With the full tables 13 distinct ids occur, giving 13 positions in ascending
		// order; with the sample table none match and the list stays empty.
		for (int i = 0; i < connectors.size(); i++) {
			for (int j = 0; j < pairs.size(); j++) {
				if (connectors.get(i).getId() == pairs.get(j).getConnector1Id() ||
						connectors.get(i).getId() == pairs.get(j).getConnector2Id()) {
					getMatchedIndexes().add(i);
					break;
				}
			}
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSimplified(boolean simplified) {
		this.simplified = simplified;
	}

	public int getTypeFilter() {
		return typeFilter;
	}

	public void setFormFactor(int formFactor) {
		this.formFactor = formFactor;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public ArrayList<PinoutItem2> getConnectors() {
		return connectors;
	}

	public void setPinCount(int pinCount) {
		this.pinCount = pinCount;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * The live list, not a copy. The connector grid clears and refills it, and its click handlers
	 * read it by position.
	 */
	public ArrayList<PinoutItem2> getFilteredConnectors() {
		return filteredConnectors;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getFormFactor() {
		return formFactor;
	}

	/**
	 * Linear search by id. An unknown id returns 0, the same as the first connector, so a caller
	 * can't tell a miss from a match at position 0.
	 */
	public int indexOfConnector(int id) {
		for (int i = 0; i < connectors.size(); i++) {
			if (id == connectors.get(i).getId()){
				return i;
			}
		}
		return 0;
	}

	public int getPinCount() {
		return pinCount;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getGender() {
		return gender;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public ArrayList<PinoutItem> getFilteredPairs() {
		return filteredPairs;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	/**
	 * Returned by reference. load clears and refills this same list, so a caller's reference stays
	 * current across reloads.
	 */
	public ArrayList<PinoutItem> getPairs() {
		return pairs;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getMode() {
		return mode;
	}

	public void setSizeFilter(int sizeFilter) {
		this.sizeFilter = sizeFilter;
	}

	public int getWidth() {
		return width;
	}

	public void setFilter(int filter) {
		this.filter = filter;
	}

	public int getDensity() {
		return density;
	}

	public String getTitle() {
		return title;
	}

	public String getSuffix() {
		return suffix;
	}

	public ArrayList<Integer> getMatchedIndexes() {
		return matchedIndexes;
	}

	public int getIndex() {
		return index;
	}

	// always reports ready, regardless of the ready flag
	public boolean isReady() {
		return true;
	}

	public int getSizeFilter() {
		return sizeFilter;
	}

	public int getFilter() {
		return filter;
	}

	public boolean isSimplified() {
		return simplified;
	}
}
