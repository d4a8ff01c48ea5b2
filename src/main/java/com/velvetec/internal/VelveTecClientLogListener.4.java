package com.velvetec.internal;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;

public final class VelveTecClientLogListener
{
	public static int getCode;
	public static byte[] valueOf_3;
	private static int fromCode;
	private static int getCustomFields;
	private static char[] CancelReason;
	private static boolean BuildConfig;
	private static long put;
	private static char CustomFields;

	// Decodes an instruction list and interprets it against a getResultData state built from the arguments
	private static int CancelReason(String key, com.velvetec.client.valueOf input)
	{
		try
		{
			getResultData data = new getResultData(key, input);
			byte[] table = VelveTecClientLogListener.valueOf_3;
			String target = getCode((byte) table[36], (short) 2084, (short) 16782);
			byte seed = (byte) table[42];
			String argument = getCode(seed, (short) (seed | 0x4dc8), (short) 17194);
			short nameOffset;
			short nameLength;
			Object[] parts;
			try
			{
				Object[] args = { argument };
				byte classSeed = (byte) table[39];
				nameOffset = (short) 2213;
				nameLength = (short) 17179;
				parts = (Object[]) Class.forName(getCode(classSeed, nameOffset, nameLength))
						.getMethod(getCode((byte) -table[35], (short) 20691, (short) 17190),
								Class.forName(getCode((byte) table[39], nameOffset, nameLength))).invoke(target, args);
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
				{
					throw cause;
				}
				throw t;
			}
			int[] program = new int[parts.length];
			for (int index = 0; index < parts.length; index++)
			{
				Object part = parts[index];
				byte[] codeTable;
				short parseOffset;
				short parseLength;
				Object boxed;
				try
				{
					Object[] args = { part };
					codeTable = VelveTecClientLogListener.valueOf_3;
					byte classSeed = (byte) codeTable[39];
					parseOffset = (short) 20972;
					parseLength = (short) 17178;
					boxed = Class.forName(getCode(classSeed, parseOffset, parseLength))
							.getMethod(getCode((byte) (codeTable[422] + 1), (short) 2097, (short) 17188),
									Class.forName(getCode((byte) codeTable[39], nameOffset, nameLength))).invoke(null, args);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
				int value;
				try
				{
					value = (Integer) Class.forName(getCode((byte) codeTable[39], parseOffset, parseLength))
							.getMethod(getCode((byte) (codeTable[39] - 1), (short) 2091, (short) 17187), null)
							.invoke(boxed, null);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
				program[index] = value;
			}
			int pc = 0;
			while (true)
			{
				int next = pc + 1;
				Throwable error;
				failed:
				{
					dispatchFailed:
					{
						jumpTo57:
						{
							jumpTo51:
							{
								advance:
								{
									reportError:
									{
										int selector;
										branch:
										{
											try
											{
												switch (data.values(program[pc]))
												{
													case -50:
														pc = 104;
														continue;
													case -49:
													{
														data.values(483);
														selector = data.CancelReason;
														break branch;
													}
													case -48:
														pc = 99;
														continue;
													case -47:
													{
														data.values(483);
														int flag = data.CancelReason;
														if (flag != 0 && flag == 1)
														{
															pc = 6;
															continue;
														}
														pc = 59;
														continue;
													}
													case -46:
														pc = 1;
														continue;
													case -45:
														pc = 98;
														continue;
													case -44:
													{
														data.values(159);
														if (data.CancelReason == 0)
														{
															pc = 97;
															continue;
														}
														break advance;
													}
													case -43:
													{
														data.values = 1;
														data.values(2);
														data.values(56);
														getCustomFields = data.CancelReason;
														break advance;
													}
													case -42:
													{
														data.values = fromCode;
														data.values(8);
														break advance;
													}
													case -41:
														pc = 68;
														continue;
													case -40:
														pc = 84;
														continue;
													case -39:
													{
														data.values(211);
														if (data.CancelReason == 0)
														{
															pc = 83;
															continue;
														}
														break advance;
													}
													case -38:
													{
														data.values = 1;
														data.values(2);
														data.values(56);
														fromCode = data.CancelReason;
														break advance;
													}
													case -37:
													{
														data.values = getCustomFields;
														data.values(8);
														break advance;
													}
													case -36:
														break jumpTo57;
													case -35:
														pc = 89;
														continue;
													case -34:
													{
														data.values(472);
														return data.CancelReason;
													}
													case -33:
														pc = 72;
														continue;
													case -32:
														pc = 74;
														continue;
													case -31:
														pc = 105;
														continue;
													case -30:
														pc = 107;
														continue;
													case -29:
													{
														data.values(470);
														if (data.CancelReason == 0)
														{
															pc = 50;
															continue;
														}
														break advance;
													}
													case -28:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.values = ((com.velvetec.client.valueOf) data.put)
																.CancelReason();
														data.values(8);
														break advance;
													}
													case -27:
														break jumpTo51;
													case -26:
														pc = 46;
														continue;
													case -25:
													{
														data.values(329);
														if (data.CancelReason == 0)
														{
															pc = 45;
															continue;
														}
														break advance;
													}
													case -24:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.values = ((com.velvetec.client.valueOf) data.put)
																.put();
														data.values(8);
														break advance;
													}
													case -23:
														pc = 41;
														continue;
													case -22:
														break reportError;
													case -21:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.getMessage = BuildConfig((String) data.put);
														data.values(4);
														break advance;
													}
													case -20:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.getMessage = ((com.velvetec.client.valueOf) data.put)
																.BuildConfig();
														data.values(4);
														break advance;
													}
													case -19:
													{
														data.values = 1;
														data.values(2);
														data.values(56);
														int count = data.CancelReason;
														byte[] codeTable = VelveTecClientLogListener.valueOf_3;
														data.getMessage = Array.newInstance(Class.forName(getCode((byte) codeTable[39],
																(short) codeTable[1174], nameLength)), count);
														data.values(4);
														break advance;
													}
													case -18:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														Object operand = data.put;
														Object result;
														try
														{
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															result = Class.forName(getCode((byte) codeTable[39], nameOffset, nameLength))
																	.getMethod(getCode((byte) (codeTable[39] - 1),
																			(short) 2148, (short) 17189), null)
																	.invoke(operand, null);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.getMessage = result;
														data.values(4);
														break advance;
													}
													case -17:
													{
														data.values = 5;
														data.values(2);
														data.values(3);
														String first = (String) data.put;
														data.values(3);
														String second = (String) data.put;
														data.values(56);
														char marker = (char) data.CancelReason;
														data.values(3);
														String third = (String) data.put;
														data.values(56);
														data.getMessage = CancelReason(first, second, marker, third,
																data.CancelReason);
														data.values(4);
														break advance;
													}
													case -16:
													{
														data.values = 2;
														data.values(2);
														data.values(56);
														int size = data.CancelReason;
														data.values(56);
														data.values = View.MeasureSpec.makeMeasureSpec(size,
																data.CancelReason);
														break;
													}
													case -15:
														data.values = 1006263205;
														break;
													case -14:
													{
														data.getMessage = "";
														data.values(4);
														break advance;
													}
													case -13:
													{
														data.values = 2;
														data.values(2);
														data.values(56);
														int first = data.CancelReason;
														data.values(56);
														int second = data.CancelReason;
														int result;
														try
														{
															Object[] callArgs = new Object[2];
															callArgs[1] = second;
															callArgs[0] = first;
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															byte classSeed = (byte) codeTable[381];
															Class<?> helperClass = Class.forName(getCode(classSeed,
																	(short) (classSeed | 0x504a), (short) 17178));
															String methodName = getCode((byte) -codeTable[18846],
																	(short) 20932, (short) 17174);
															Class[] parameterTypes = new Class[2];
															parameterTypes[1] = parameterTypes[0] = int.class;
															result = (Integer) helperClass.getMethod(methodName, parameterTypes)
																	.invoke(null, callArgs);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.values = result;
														break;
													}
													case -12:
													{
														data.getMessage = "";
														data.values(4);
														break advance;
													}
													case -11:
													{
														data.getMessage = "";
														data.values(4);
														break advance;
													}
													case -10:
														pc = 65;
														continue;
													case -9:
													{
														Object operand;
														try
														{
															data.values = 1;
															data.values(2);
															data.values(3);
															operand = data.put;
														}
														catch (Throwable t)
														{
															error = t;
															break failed;
														}
														int result;
														try
														{
															Object[] callArgs = { operand };
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															result = (Integer) Class.forName(getCode((byte) codeTable[39],
																	(short) 20972, (short) 17178))
																	.getMethod(getCode((byte) codeTable[379],
																			(short) 671, (short) 17187),
																			Class.forName(getCode((byte) codeTable[39], nameOffset,
																					nameLength))).invoke(null, callArgs);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.values = result;
														break;
													}
													case -8:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														Object operand = data.put;
														int result;
														try
														{
															byte[] codeTable = VelveTecClientLogListener.valueOf_3;
															result = (Integer) Class.forName(getCode((byte) codeTable[39],
																	(short) 2198, nameLength))
																	.getMethod(getCode((byte) (codeTable[39] - 1),
																			(short) 2091, (short) 17187), null)
																	.invoke(operand, null);
														}
														catch (Throwable t)
														{
															Throwable cause = t.getCause();
															if (cause != null)
															{
																throw cause;
															}
															throw t;
														}
														data.values = result;
														break;
													}
													case -7:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.getMessage = data.put;
														data.values(4);
														break advance;
													}
													case -6:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.getMessage = ((com.velvetec.client.valueOf) data.put)
																.CustomFields();
														data.values(4);
														break advance;
													}
													case -5:
														pc = 100;
														continue;
													case -4:
														pc = 102;
														continue;
													case -3:
													{
														data.values(159);
														if (data.CancelReason == 0)
														{
															pc = 5;
															continue;
														}
														pc = next;
														continue;
													}
													case -2:
													{
														data.values = 1;
														data.values(2);
														data.values(3);
														data.values = ((com.velvetec.client.valueOf) data.put)
																.valueOf();
														break;
													}
													case -1:
														pc = 61;
														continue;
													default:
														break advance;
												}
												data.values(8);
												break advance;
											}
											catch (Throwable t)
											{
												error = t;
												break dispatchFailed;
											}
										}
										if (selector != 18 && selector == 47)
										{
											break jumpTo51;
										}
										break jumpTo57;
									}
									Throwable thrown;
									String format;
									Object[] formatArgs;
									try
									{
										data.values = 3;
										data.values(2);
										data.values(3);
										thrown = (Throwable) data.put;
										data.values(3);
										format = (String) data.put;
										data.values(3);
										formatArgs = (Object[]) data.put;
									}
									catch (Throwable t)
									{
										error = t;
										break failed;
									}
									try
									{
										Object[] callArgs = new Object[3];
										callArgs[2] = formatArgs;
										callArgs[1] = format;
										callArgs[0] = thrown;
										char keyChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 63943);
										int keyIndex = 8108 - ExpandableListView.getPackedPositionChild(0L);
										long uptimeMillis = SystemClock.uptimeMillis();
										Class helperClass = (Class) com.velvetec.client.values.CancelReason(keyChar, keyIndex,
												(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34);
										Class[] parameterTypes = new Class[3];
										parameterTypes[0] = Throwable.class;
										parameterTypes[1] = String.class;
										parameterTypes[2] = Object[].class;
										helperClass.getMethod("", parameterTypes).invoke(null, callArgs);
									}
									catch (Throwable t)
									{
										try
										{
											Throwable cause = t.getCause();
											if (cause != null)
											{
												throw cause;
											}
											throw t;
										}
										catch (Throwable inner)
										{
											error = inner;
											break dispatchFailed;
										}
									}
								}
								pc = next;
								continue;
							}
							try
							{
								pc = 51;
								continue;
							}
							catch (Throwable t)
							{
								error = t;
								break dispatchFailed;
							}
						}
						try
						{
							pc = 57;
							continue;
						}
						catch (Throwable t)
						{
							error = t;
						}
					}
				}
				// Only errors of the expected type raised by instructions 11..15 are handed back to the program
				if (!Class.forName(getCode((byte) VelveTecClientLogListener.valueOf_3[39], (short) 19912,
						(short) 17176)).isInstance(error) || next < 11 || next > 15)
				{
					throw error;
				}
				data.getMessage = error;
				data.values(465);
				pc = 15;
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	// Decodes a string from valueOf_3; the arguments give the start value, the table offset and the length
	private static String getCode(int seed, int offsetKey, short lengthKey)
	{
		byte[] table = VelveTecClientLogListener.valueOf_3;
		int index = 21018 - offsetKey;
		int current = seed + 44;
		int length = 17195 - lengthKey;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int position;
		if (table == null)
		{
			current = -current + last;
			index++;
			position = 0;
		}
		else
		{
			position = 0;
		}
		while (true)
		{
			bytes[position] = (byte) current;
			if (position == last)
			{
				return new String(bytes, 0);
			}
			position++;
			current = -table[index] + current;
			index++;
		}
	}
}
